/*
 * Extracts up to three labelled text entries from a rendered HtmlUnit page: an interest section, a
 * contact-comments section and a personal-info table, each found by element id. A section is read
 * only when both its outer element and its inner "-view" element exist, and its text goes through
 * MyStringUtils.trimHtmlExtra. Entries are appended in the fixed order interest, contact,
 * personalinfo. A section that yields no text adds nothing, so the returned list is never null and
 * holds zero to three items.
 */
package com.symelix.linkedin.parser.fragparser;

import com.gargoylesoftware.htmlunit.html.DomNode;
import com.gargoylesoftware.htmlunit.html.DomNodeList;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.symelix.linkedin.parser.entity.AdditionalInfoEntity;
import com.symelix.linkedin.util.MyStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdditionalinfoFragParser {
    private static final Logger log = LoggerFactory.getLogger(AdditionalinfoFragParser.class);

    /**
     * Queries run against the page as it is at call time; nothing here loads or waits for content,
     * so sections missing from the DOM are simply skipped.
     */
    public static List<AdditionalInfoEntity> getAddtionalinfo(final HtmlPage page) {

        List<AdditionalInfoEntity> entities = new ArrayList<AdditionalInfoEntity>();


        //personal interest
        DomNode interestNode = page.querySelector("#interests");
        if (interestNode != null) {
            String name = "interest";
            // This stays empty unless the view node has text. The check below tests the trimmed
            // value, so an #interests element without a view, or one whose text trims to empty,
            // adds no entry.
            String value = "";

            // deail is exist ?
            DomNode interestViewNode = interestNode.querySelector("#interests-view");
            if (interestViewNode != null) {
                String name_raw = interestViewNode.getTextContent();

                // interest is not null ?
                if (!MyStringUtils.isNullOrEmpty(name_raw)) {
                    value = MyStringUtils.trimHtmlExtra(name_raw);
                }
            }

            if (!MyStringUtils.isNullOrEmpty(name) && !MyStringUtils.isNullOrEmpty(value)) {
                AdditionalInfoEntity entity = new AdditionalInfoEntity();
                entity.setInfo(value);
                entity.setName(name);
                entities.add(entity);
            }
        }

        //personal Contact Details
        DomNode contactNode = page.querySelector("#contact-comments");
        if (contactNode != null) {
            String name = "contact";
            // Contact follows the same pattern as interest: an entry is added only when the view's
            // trimmed text is non-empty.
            String value = "";

            // deail is exist ?
            DomNode contactViewNode = contactNode.querySelector("#contact-comments-view");
            if (contactViewNode != null) {
                String name_raw = contactViewNode.getTextContent();

                // contact is not null ?
                if (!MyStringUtils.isNullOrEmpty(name_raw)) {
                    value = MyStringUtils.trimHtmlExtra(name_raw);
                }
            }

            if (!MyStringUtils.isNullOrEmpty(name) && !MyStringUtils.isNullOrEmpty(value)) {
                AdditionalInfoEntity entity = new AdditionalInfoEntity();
                entity.setInfo(value);
                entity.setName(name);
                entities.add(entity);
            }
        }


        //Personal details
        DomNode detailsNode = page.querySelector("#personal-info");
        if (detailsNode != null) {
            String name = "personalinfo";

            DomNode detailsViewNode = detailsNode.querySelector("#personal-info-view");
            if (detailsViewNode != null) {
                // Each table row should hold a th label and a td value; rows are read in document
                // order.
                DomNodeList<DomNode> detailsList = detailsViewNode.querySelectorAll("tr");

                List<String> infoList = new ArrayList<String>();
                for (DomNode details : detailsList) {
                    // A row lacking th or td makes querySelector return null and getTextContent
                    // throw. The catch logs that row and moves on, so one malformed row does not
                    // drop the others.
                    try {
                        String item = MyStringUtils.trimHtmlExtra(details.querySelector("th").getTextContent());
                        String content = MyStringUtils.trimHtmlExtra(details.querySelector("td").getTextContent());
                        // For example, th "Birthday" and td "May 1" give "Birthday : May 1" when
                        // trimming leaves them unchanged.
                        String info = item + " : " + content;
                        infoList.add(info);
                    } catch (Exception e) {
                        log.error("", e);
                    }
                }

                if (!infoList.isEmpty()) {
                    AdditionalInfoEntity entity = new AdditionalInfoEntity();
                    // All rows go into a single entry: the lines are passed to join with an HTML
                    // line-break separator.
                    entity.setInfo(MyStringUtils.join(infoList, "<br/>"));
                    entity.setName(name);
                    entities.add(entity);
                }

                // Personal info is the last section tried, so returning here gives the same result
                // as falling through.
                return entities;
            }
        }
        return entities;
    }
}
