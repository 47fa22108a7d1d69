/*
 * Groups recommendations under one position: the received parsers build one entity per position
 * and add a Recommender for each person, while the given lists hold Recommender objects directly
 * with no enclosing entity. Recommender is an inner, non-static class, so each one is created
 * through an existing RecommendationEntity and keeps a reference to it.
 */
package com.symelix.linkedin.parser.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One recommendation position (headline and company) with the people who recommended it.
 */
public class RecommendationEntity {
    private String headline;
    private String companyname;
    /**
     * Starts empty and grows only through addRecommenders; getRecommenders hands out this same
     * list, so callers can change it too.
     */
    private List<Recommender> recommenders = new ArrayList<Recommender>();

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public List<Recommender> getRecommenders() {
        return recommenders;
    }

    /**
     * Appends without any check for null or duplicates.
     */
    public void addRecommenders(Recommender recommender) {
        this.recommenders.add(recommender);
    }

    /**
     * Non-static, so it is built with outer.new Recommender(); even a Recommender for a given list
     * needs some RecommendationEntity to create it.
     */
    public class Recommender {
        private String fullname;
        /**
         * Holds more than a date for API answers: the received parser writes the date, a comma,
         * then the relationship text, for example 2017-07-14 followed by the relationship.
         */
        private String endorseDate;
        private String description;
        /**
         * Profile link; the API parsers build it from the public identifier, while the DOM parser
         * takes it from the anchor.
         */
        private String lnkurl;
        /**
         * Headline under the name; per its tests, the DOM parser keeps received titles as written
         * but collapses white space in given ones.
         */
        private String title;
        private String imgurl;
        /**
         * Set from the picture at imgurl; the tests expect it to be non-empty when that picture
         * downloads.
         */
        private String imgcode;
        /**
         * Member number from the recommendation's objectUrn, for example 1001 from
         * urn:li:member:1001.
         */
        private String lnkid;

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getEndorseDate() {
            return endorseDate;
        }

        public void setEndorseDate(String endorseDate) {
            this.endorseDate = endorseDate;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLnkurl() {
            return lnkurl;
        }

        public void setLnkurl(String lnkurl) {
            this.lnkurl = lnkurl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getImgcode() {
            return imgcode;
        }

        public void setImgcode(String imgcode) {
            this.imgcode = imgcode;
        }

        public String getLnkid() {
            return lnkid;
        }

        public void setLnkid(String lnkid) {
            this.lnkid = lnkid;
        }
    }
}
