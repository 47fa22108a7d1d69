/*
 * Converts recommendation records that arrive as lists of generic maps into RecommendationEntity
 * and Recommender objects. Both parsers read the same fields: a formatted name, a created
 * timestamp with an optional relationship, the recommendation text, a nested person map giving
 * name, profile URL, occupation and picture, and an objectUrn for the member id. givenParser
 * returns bare Recommender objects and fails on the first bad element, while receivedParser wraps
 * each record in its own entity and keeps whatever it built before a failure.
 */
package com.symelix.linkedin.parser;

import com.symelix.linkedin.parser.entity.RecommendationEntity;
import com.symelix.linkedin.parser.entity.RecommendationEntity.Recommender;
import com.symelix.linkedin.util.MyStringUtils;
import com.symelix.linkedin.util.MyUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PersonRecommendationHttpParser {
	private static final Logger log = LoggerFactory
		.getLogger(PersonRecommendationHttpParser.class);
	/**
	 * Prefix for picture URLs; the image id is appended with no separator.
	 */
	private static String imgurl_pattern="https://media.licdn.com/mpr/mpr/shrinknp_100_100";
	
	@SuppressWarnings("rawtypes")
	public static List<Recommender> givenParser (List recom_given){
		List<Recommender> givenList = new ArrayList<Recommender>();
		for(Object recom :recom_given){
			Map recom_map = (Map)recom;
			Recommender recommender = (new RecommendationEntity()).new Recommender();
			
			// The formatted name is only a fallback: if a recommendee map is present, the joined
			// first and last names below replace it, even when both are missing.
			if(recom_map.get("fmt__recommendeeFullName") != null)
			recommender.setFullname((String)recom_map.get("fmt__recommendeeFullName"));
			
			if(recom_map.get("created") != null){
				// created must be stored as a Double or the cast throws, and longValue drops any
				// fraction before it is formatted. With a relationship present, the stored value
				// becomes the date, then a comma, then the relationship text.
				Double createdDouble = (Double)recom_map.get("created");
				long createdDate = createdDouble.longValue();
				String date = MyUtil.TimeStamp2Date(String.valueOf(createdDate));
				if(recom_map.get("relationship") != null)
					date += "," + (String)recom_map.get("relationship");
				recommender.setEndorseDate(date);
			}
			
			if(recom_map.get("recommendationText") != null)
			recommender.setDescription((String)recom_map.get("recommendationText"));
			
			Object recommendee_obj = recom_map.get("recommendee");
			if(recommendee_obj!= null){
				Map recommendee_map = (Map)recommendee_obj;
				
				List<String> fullnameStack = new ArrayList<String>();
				
				Object firstName_obj = recommendee_map.get("firstName");
				if(firstName_obj != null)
					fullnameStack.add((String)firstName_obj);
				
				Object lastName_obj = recommendee_map.get("lastName");
				if(lastName_obj != null)
					fullnameStack.add((String)lastName_obj);
				
				// For example, firstName "Ana" with no lastName gives a one-item list and the name
				// "Ana"; with both present, the two parts are joined with a single space.
				String fullname = MyStringUtils.join(fullnameStack, " ");
				recommender.setFullname(fullname);
				
				Object publicIdentifier_obj = recommendee_map.get("publicIdentifier");
				if(publicIdentifier_obj != null){
					String lnkurl = "http://www.linkedin.com/in/" + (String)publicIdentifier_obj;
					recommender.setLnkurl(lnkurl);
				}
				
				Object occupation_obj = recommendee_map.get("occupation");
				if(occupation_obj != null){
					recommender.setTitle((String)occupation_obj);
				}
				
				Object picture_obj = recommendee_map.get("picture");
				if(picture_obj != null){
					// The image id sits two maps deep under a fully qualified type key, and a
					// missing level at any depth leaves imgurl and imgcode unset.
					Object com_obj = ((Map)picture_obj).get("com.linkedin.voyager.common.MediaProcessorImage");
					if(com_obj != null){
						Object id_obj = ((Map)com_obj).get("id");
						if(id_obj != null){
						String imgurl = imgurl_pattern + (String)id_obj;
						recommender.setImgurl(imgurl);
						// imgcode stores whatever MyUtil.dowloadImg returns for the built URL, and
						// the call runs during parsing for each record that has a picture.
						recommender.setImgcode(MyUtil.dowloadImg(imgurl));
						}
					}
				}
			}
			
			if(recom_map.get("objectUrn") != null){
				String objectUrn = (String)recom_map.get("objectUrn");
				// Example: an objectUrn of urn:li:member:12345 gives the id 12345.
				String lnkid = MyStringUtils.substringAfter(objectUrn, "urn:li:member:");
				recommender.setLnkid(lnkid);
			}
			
			givenList.add(recommender);
		}
		return givenList;
	}
	
	@SuppressWarnings("rawtypes")
	public static List<RecommendationEntity> receivedParser(List recom_recieved){
		List<RecommendationEntity> recievedList = new ArrayList<RecommendationEntity>();
		// The try encloses the whole loop, so the first record that throws ends parsing: entries
		// built before it are returned and the rest are skipped. A null list is also caught and
		// gives an empty result.
		try{
			for(Object recom :recom_recieved){
				
				RecommendationEntity entity = new RecommendationEntity();
				
				Map recom_map = (Map)recom;
				
				if(recom_map.get("role") != null)
					entity.setHeadline((String)recom_map.get("role"));
				
				if(recom_map.get("organization") != null)
					entity.setCompanyname((String)recom_map.get("organization"));
				
				Recommender recommender = entity.new Recommender();
				
				if(recom_map.get("fmt__recommendeeFullName") != null)
					recommender.setFullname((String)recom_map.get("fmt__recommendeeFullName"));
				
				if(recom_map.get("created") != null){
					Double createdDouble = (Double)recom_map.get("created");
					long createdDate = createdDouble.longValue();
					String date = MyUtil.TimeStamp2Date(String.valueOf(createdDate));
					if(recom_map.get("relationship") != null){
						date += "," + (String)recom_map.get("relationship");
					}
					recommender.setEndorseDate(date);
				}
				
				if(recom_map.get("recommendationText") != null)
					recommender.setDescription((String)recom_map.get("recommendationText"));
				
				// This nested map describes the recommender, not the recommendee, and is otherwise
				// read as in givenParser, including the name override.
				Object recommender_obj = recom_map.get("recommender");
				if(recommender_obj!= null){
					Map recommender_map = (Map)recommender_obj;
					
					List<String> fullnameStack = new ArrayList<String>();
					
					Object firstName_obj = recommender_map.get("firstName");
					if(firstName_obj != null)
						fullnameStack.add((String)firstName_obj);
					
					Object lastName_obj = recommender_map.get("lastName");
					if(lastName_obj != null)
						fullnameStack.add((String)lastName_obj);
					
					String fullname = MyStringUtils.join(fullnameStack, " ");
					recommender.setFullname(fullname);
					
					Object publicIdentifier_obj = recommender_map.get("publicIdentifier");
					if(publicIdentifier_obj != null){
						String lnkurl = "http://www.linkedin.com/in/" + (String)publicIdentifier_obj;
						recommender.setLnkurl(lnkurl);
					}
					
					Object occupation_obj = recommender_map.get("occupation");
					if(occupation_obj != null){
						recommender.setTitle((String)occupation_obj);
					}
					
					Object picture_obj = recommender_map.get("picture");
					if(picture_obj != null){
						Object com_obj = ((Map)picture_obj).get("com.linkedin.voyager.common.MediaProcessorImage");
						if(com_obj != null){
							Object id_obj = ((Map)com_obj).get("id");
							if(id_obj != null){
								String imgurl = imgurl_pattern + (String)id_obj;
								recommender.setImgurl(imgurl);
								recommender.setImgcode(MyUtil.dowloadImg(imgurl));
							}
						}
					}
				}
				
				if(recom_map.get("objectUrn") != null){
					String objectUrn = (String)recom_map.get("objectUrn");
					String lnkid = MyStringUtils.substringAfter(objectUrn, "urn:li:member:");
					recommender.setLnkid(lnkid);
				}
				
				entity.addRecommenders(recommender);
				
				recievedList.add(entity);
			}
		}catch(Exception e){
			log.error("",e);
		}
		return recievedList;
	}
	
	
	public static void main (String[] args) throws IOException{
		
	}
	
	
}
