/*
 * Tests the JSON section parsers, each of which takes the raw body of one API answer:
 * certifications, courses, honors, organizations and follows. Dates are built as month/year, or
 * the year alone, and a period with no end date ends in Present. Follows sorts each element by the
 * type key inside entity into groups, companies, schools and people, and builds links from the
 * number in each objectUrn. Bodies without elements give an empty list for the list parsers but a
 * null inner list for the honors and organizations wrappers.
 */
package com.symelix.linkedin.parser.fragparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.symelix.linkedin.dao.domain.People;
import com.symelix.linkedin.parser.entity.CertificationEntity;
import com.symelix.linkedin.parser.entity.FollowsEntity;
import com.symelix.linkedin.parser.entity.HonorCollectionEntity;
import com.symelix.linkedin.parser.entity.OrganizationEntity;

import java.util.List;

import org.junit.Test;

public class JsonFragParsersTest {

	@Test
	public void certificationsJoinTheTimePeriodAndMarkAnOpenEndPresent() {
		// Three cases: a full period, an open end, and no timePeriod at all.
		List<CertificationEntity> certifications = CertificationsFragParser.getCertifications("{\"elements\":["
				+ "{\"authority\":\"Cloud\",\"name\":\"Architect\",\"url\":\"https://c/1\","
				+ "\"timePeriod\":{\"startDate\":{\"month\":3,\"year\":2015},\"endDate\":{\"year\":2018}}},"
				+ "{\"name\":\"Basics\",\"timePeriod\":{\"startDate\":{\"month\":1,\"year\":2017}}},"
				+ "{\"name\":\"Undated\"}]}");
		assertEquals(3, certifications.size());
		assertEquals("Cloud", certifications.get(0).getAuthority());
		assertEquals("https://c/1", certifications.get(0).getUrl());
		// startDate month 3 and year 2015 give 3/2015; endDate has only the year 2018, so there is
		// no month prefix.
		assertEquals("3/2015 - 2018", certifications.get(0).getDate());
		assertEquals("1/2017 - Present", certifications.get(1).getDate());
		// No timePeriod leaves date null rather than empty.
		assertNull(certifications.get(2).getDate());
		// An error body with no elements gives an empty list.
		assertTrue(CertificationsFragParser.getCertifications("{\"status\":404}").isEmpty());
	}

	@Test
	public void coursesReadEachName() {
		// Only the first entry's name is checked.
		assertEquals("Algorithms",
				CourseFragParser.getCourses("{\"elements\":[{\"name\":\"Algorithms\"},{}]}").get(0).getCourse());
		assertTrue(CourseFragParser.getCourses("{}").isEmpty());
	}

	@Test
	public void honorsReadTheIssueDate() {
		HonorCollectionEntity honors = HonorsFragParser.getHonors("{\"elements\":[{\"title\":\"Best Paper\","
				+ "\"issuer\":\"Conf\",\"description\":\"caches\",\"issueDate\":{\"month\":6,\"year\":2018}}]}");
		assertEquals("Best Paper", honors.getHonors().get(0).getTitle());
		assertEquals("Conf", honors.getHonors().get(0).getIssuer());
		assertEquals("6/2018", honors.getHonors().get(0).getDate());
		// With no elements the wrapper exists but its list is null, unlike the list parsers.
		assertNull(HonorsFragParser.getHonors("{}").getHonors());
	}

	@Test
	public void organizationsReadNamePositionNotesAndPeriod() {
		List<OrganizationEntity> organizations = OrganizationsFragParser.getOrganizations("{\"elements\":["
				+ "{\"name\":\"Guild\",\"position\":\"Member\",\"description\":\"Reviews\","
				+ "\"timePeriod\":{\"startDate\":{\"month\":9,\"year\":2010},\"endDate\":{\"month\":6,\"year\":2012}}},"
				+ "{\"name\":\"Club\",\"timePeriod\":{\"startDate\":{\"year\":2014}}}]}").getOrganizations();
		assertEquals("Guild", organizations.get(0).getOrganization());
		assertEquals("Member", organizations.get(0).getPositions());
		assertEquals("Reviews", organizations.get(0).getNotes());
		assertEquals("9/2010 - 6/2012", organizations.get(0).getDate());
		// A start with no month prints the year alone, and no endDate gives Present.
		assertEquals("2014 - Present", organizations.get(1).getDate());
		assertNull(OrganizationsFragParser.getOrganizations("{}").getOrganizations());
	}

	@Test
	public void followsSortGroupsCompaniesSchoolsAndPeople() {
		// Template for a picture object; %s fills in the image id.
		String image = "{\"com.linkedin.voyager.common.MediaProcessorImage\":{\"id\":\"/p/%s.png\"}}";
		// One element of each entity type; the key inside entity decides which list it lands in.
		FollowsEntity follows = FollowsFragParser.getFollows("{\"elements\":["
				+ "{\"entity\":{\"com.linkedin.voyager.entities.shared.MiniGroup\":{\"groupName\":\"Java\","
				+ "\"objectUrn\":\"urn:li:group:4321\",\"logo\":" + String.format(image, "g") + "}}},"
				+ "{\"entity\":{\"com.linkedin.voyager.entities.shared.MiniCompany\":{\"name\":\"Acme\","
				+ "\"objectUrn\":\"urn:li:company:1234\"}}},"
				+ "{\"entity\":{\"com.linkedin.voyager.entities.shared.MiniSchool\":{\"schoolName\":\"Uni\","
				+ "\"objectUrn\":\"urn:li:school:5678\"}}},"
				+ "{\"entity\":{\"com.linkedin.voyager.identity.shared.MiniProfile\":{\"firstName\":\"Dana\","
				+ "\"occupation\":\"Data Scientist\",\"publicIdentifier\":\"dana-fox\",\"picture\":"
				+ String.format(image, "missing-picture") + "}}}]}");

		assertEquals(1, follows.getGroupsList().size());
		assertEquals("Java", follows.getGroupsList().get(0).getGroupname());
		// Group links come from the number at the end of objectUrn, 4321 here.
		assertEquals("https://www.linkedin.com/groups/4321", follows.getGroupsList().get(0).getLnkurl());
		// Images are a fixed shrinknp_100_100 media prefix plus the id from the picture object.
		assertEquals("http://media.licdn.com/mpr/mpr/shrinknp_100_100/p/g.png", follows.getGroupsList().get(0).getImgurl());

		assertEquals(1, follows.getFollow_company().size());
		// Companies and schools are maps keyed by name or school plus lnkurl, not typed entities.
		assertEquals("Acme", follows.getFollow_company().get(0).get("name"));
		// Company links use the company-beta path with the URN number.
		assertEquals("https://www.linkedin.com/company-beta/1234", follows.getFollow_company().get(0).get("lnkurl"));
		assertEquals("Uni", follows.getFollow_school().get(0).get("school"));
		assertEquals("https://www.linkedin.com/school/5678", follows.getFollow_school().get(0).get("lnkurl"));

		People people = follows.getFollow_people().get(0);
		// People reuse the People type: firstName goes to fmt_name and occupation to fmt_headline.
		assertEquals("Dana", people.getFmt_name());
		assertEquals("Data Scientist", people.getFmt_headline());
		assertEquals("http://www.linkedin.com/in/dana-fox", people.getLnkurl());
		assertEquals("http://media.licdn.com/mpr/mpr/shrinknp_100_100/p/missing-picture.png", people.getImgurl());
		// no such picture: the download gives an empty code
		assertEquals("", people.getImgcode());
	}

	@Test
	public void followsWithoutElementsAreEmpty() {
		// With no elements the checked lists are empty, not null.
		FollowsEntity follows = FollowsFragParser.getFollows("{\"status\":404}");
		assertTrue(follows.getFollow_people().isEmpty());
		assertTrue(follows.getGroupsList().isEmpty());
		assertTrue(follows.getFollow_company().isEmpty());
	}
}
