/*
 * Turns an HtmlUnit DOM section of endorsements into recommendation objects. getRecommendations
 * finds the received and given blocks, passes their list items to receivedParser and givenParser,
 * and returns a raw map with at most two keys: "recieved" holds RecommendationEntity objects and
 * "given" holds bare Recommender objects. Received items are read strictly and kept untrimmed,
 * while given items treat the title and quote as optional and trim their text with
 * MyStringUtils.trimHtmlExtra.
 */
package com.symelix.linkedin.parser;

import com.gargoylesoftware.htmlunit.html.DomNode;
import com.gargoylesoftware.htmlunit.html.DomNodeList;
import com.symelix.linkedin.parser.entity.RecommendationEntity;
import com.symelix.linkedin.parser.entity.RecommendationEntity.Recommender;
import com.symelix.linkedin.util.MyStringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PersonRecommendationDomParser {
	
	private static final Logger log = LoggerFactory
			.getLogger(PersonRecommendationDomParser.class);
	/**
	 * The returned map is never null but may be empty, because a list that parses to nothing is
	 * left out. Callers must test each key rather than assume it exists.
	 */
	public static Map getRecommendations(DomNode endorsementsNode){
		Map recommendationsMap = new HashMap();
		
		DomNode recievedNode = endorsementsNode.querySelector("div.endorsements-received");
		
		DomNode givenNode = endorsementsNode.querySelector("div.endorsements-given");
		
		DomNodeList<DomNode> recievedLiNodeList = null;
		List<RecommendationEntity> recievedRecoms = new ArrayList<RecommendationEntity>();
		
		// If no received block was found, recievedNode is null and this call throws. The catch
		// only logs, so the list stays null, the parse step is skipped and the empty default
		// remains. The given block below falls back the same way.
		try {
			recievedLiNodeList = recievedNode.querySelectorAll("ol li");
		} catch (Exception e) {
			log.warn("Recieved Recommendations not found");
		}
		
		if(recievedLiNodeList != null){
			recievedRecoms = receivedParser(recievedLiNodeList);
		}
		
		DomNodeList<DomNode> givenLiNodeList = null;
		List<Recommender> givenRecoms = new ArrayList<Recommender>();
		try {
			givenLiNodeList = givenNode.querySelectorAll("ol li");
		} catch (Exception e) {
			log.warn("Given Recommendations not found");
		}
		
		if(givenLiNodeList != null){
			givenRecoms = givenParser(givenLiNodeList);
		}
		
		
		if(!recievedRecoms.isEmpty()){
			recommendationsMap.put("recieved", recievedRecoms);
		}
	
		if(!givenRecoms.isEmpty()){
			recommendationsMap.put("given", givenRecoms);
		}
		
		return recommendationsMap;
	}
	
	/**
	 * Builds one RecommendationEntity per list item, with the headline from the hgroup's h3 and
	 * the company from its h4. Each div.endorsement-full inside the item adds one Recommender, and
	 * text is stored exactly as getTextContent returns it.
	 */
	private static List<RecommendationEntity> receivedParser(DomNodeList<DomNode> liList) {
		List<RecommendationEntity> recievedList = new ArrayList<RecommendationEntity>();
		Iterator it = liList.iterator();
		while(it.hasNext()){
			// The try covers a whole item. If any required node is missing (hgroup, h3, h4, h5,
			// anchor, href, h6, quote or date), the item is logged and dropped, and the loop moves
			// on. An item is added only after its inner loop finishes.
			try{
				RecommendationEntity entity = new RecommendationEntity();
				DomNode li = (DomNode) it.next();
				
				DomNode targetInfoNode = li.querySelector("hgroup");
				
				DomNode h3Node = targetInfoNode.querySelector("h3");
				String headline = h3Node.getTextContent();
				
				DomNode h4Node = targetInfoNode.querySelector("h4");
				String companyname = h4Node.getTextContent();
				
				entity.setHeadline(headline);
				entity.setCompanyname(companyname);
			
				DomNodeList<DomNode>  endorsementNodeList = li.querySelectorAll("div.endorsement-full");
			
				Iterator it_inner = endorsementNodeList.iterator();
				while(it_inner.hasNext()){
					// Recommender is an inner class of RecommendationEntity, so it is created
					// through the entity that will hold it.
					Recommender recommender = entity.new Recommender();
					DomNode node = (DomNode) it_inner.next();
					
					DomNode picNode = node.querySelector("div.endorsement-picture");
					
					DomNode infoNode = node.querySelector("div.endorsement-info");
					
					DomNode h5Node = infoNode.querySelector("hgroup>h5");
					DomNode anchorNode = h5Node.querySelector("a");
					String fullname = anchorNode.getTextContent();
					recommender.setFullname(fullname);
					String lnkurl = anchorNode.getAttributes().getNamedItem("href").getNodeValue();
					recommender.setLnkurl(lnkurl);
					
					// The picture block is the only optional part. Without it, imgurl stays unset,
					// but a block with no img carrying src still loses the whole item.
					if(picNode != null){
						DomNode imgNode = picNode.querySelector("img");
						String imgurl = imgNode.getAttributes().getNamedItem("src").getNodeValue();
						recommender.setImgurl(imgurl);
					}
					
					DomNode h6Node = infoNode.querySelector("hgroup>h6");
					String title = h6Node.getTextContent();
					recommender.setTitle(title);
					
					DomNode quoteNode = infoNode.querySelector("blockquote.endorsement-quote p");
					String description = quoteNode.getTextContent();
					recommender.setDescription(description);
					
					DomNode dateNode = infoNode.querySelector("span.endorsement-date");
					String date = dateNode.getTextContent();
					recommender.setEndorseDate(date);
					
					entity.addRecommenders(recommender);
				}
				recievedList.add(entity);
			}catch(Exception e){
				log.error("", e);
			}
		}
		return recievedList;
	}

	/**
	 * Nothing is caught here. A missing h5, anchor, href or date node propagates out of
	 * getRecommendations and loses every given entry.
	 */
	private static List<Recommender> givenParser (DomNodeList<DomNode> liList){
		List<Recommender> givenList = new ArrayList<Recommender>();
		Iterator it = liList.iterator();
		while(it.hasNext()){
			// A throwaway RecommendationEntity is created only to construct the inner Recommender.
			// Given entries carry no headline or company.
			Recommender recommender = (new RecommendationEntity()).new Recommender();
			DomNode node = (DomNode) it.next();
			
			DomNode picNode = node.querySelector("div.endorsement-picture");
			
			DomNode infoNode = node.querySelector("div.endorsement-info");
			
			DomNode h5Node = infoNode.querySelector("hgroup>h5");
			DomNode anchorNode = h5Node.querySelector("a");
			String fullname = anchorNode.getTextContent();
			recommender.setFullname(fullname);
			String lnkurl = anchorNode.getAttributes().getNamedItem("href").getNodeValue();
			recommender.setLnkurl(lnkurl);
			
			if(picNode != null){
				DomNode imgNode = picNode.querySelector("img");
				String imgurl = imgNode.getAttributes().getNamedItem("src").getNodeValue();
				recommender.setImgurl(imgurl);
			}
			
			// With these empty-string defaults, a missing node leaves "" rather than null in the
			// field.
			String title = "";
			DomNode h6Node = infoNode.querySelector("hgroup>h6");
			if(h6Node != null && h6Node.getTextContent() != null && !MyStringUtils.isNullOrEmpty(h6Node.getTextContent())){
				title = MyStringUtils.trimHtmlExtra(h6Node.getTextContent());
			}
			recommender.setTitle(title);
			
			String description = "";
			DomNode quoteNode = infoNode.querySelector("blockquote.endorsement-quote p");
			// The quote and the title are the optional text nodes in this method.
			if(quoteNode != null){
				if(quoteNode.getTextContent() != null && !MyStringUtils.isNullOrEmpty(quoteNode.getTextContent())){
					description = MyStringUtils.trimHtmlExtra(quoteNode.getTextContent());
				}
			}
			recommender.setDescription(description);
			
			String endorseDate = "";
			DomNode dateNode = infoNode.querySelector("span.endorsement-date");
			if(dateNode.getTextContent() != null && !MyStringUtils.isNullOrEmpty(dateNode.getTextContent())){
				endorseDate = MyStringUtils.trimHtmlExtra(dateNode.getTextContent());
			}
			recommender.setEndorseDate(endorseDate);
			
			givenList.add(recommender);
		}
		return givenList;
	}
	
}
