/*
 * Models a search request body in which the caller sets only the keywords and the meta origin; the
 * reset list, flags and paging count are fixed defaults created with each instance.
 */
package com.symelix.linkedin.http.entity;

public  class CapPostRequestBodyEntity {
	
	private String keywords;
	private Object locationParams = new Object();
	private MetaParams metaParams = new MetaParams();
	private PagingParams pagingParams = new PagingParams();
	
	public CapPostRequestBodyEntity(String keywords,String origin){
		this.keywords = keywords;
		// metaParams is initialized before the constructor body runs, so origin can be assigned
		// here.
		this.metaParams.origin = origin;
	}
	
	class MetaParams{
		private boolean resetFacets = true;
		private String[] reset = new String[]{
				"keywords",
				"company",
				"companyTimeScope",
				"jobTitle",
				"jobTitleTimeScope",
				"activityType",
				"excludeActivities",
				"activityTimespan",
				"notes",
				"projects",
				"tags",
				"reviews",
				"reminders"
			};
		public String origin;
		private boolean doFacetDecoration = false;
	}
	
	class PagingParams{
		int count = -1;
	}
}
