/*
 * Holds a result made of a string status, an integer code, a message and one nested DataBean of
 * twelve string attributes. Every method is a plain accessor that stores or returns its field with
 * no checks or conversion. Until a setter runs, the strings and the data object are null and code
 * is 0, so anyone calling getData() must handle null before reading an attribute.
 */
package com.lannevan.soft.beautycatclient.bean;

public class BankCardBean {

    private String status;
    /**
     * Starts at 0 when never set, and no value is reserved or checked here, so an unset code
     * cannot be told apart from a real 0.
     */
    private int code;
    private String message;
    /**
     * Null until setData is called. The DataBean is held by reference, so changes made through the
     * object that getData() returns are seen by every holder of this bean.
     */
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without a BankCardBean instance. All twelve
     * fields are strings kept exactly as given, and any attribute never set stays null.
     */
    public static class DataBean {

        private String issNm;
        private String cardMedia;
        private String cardLvl;
        private String cardClass;
        private String issInsId;
        private String hdqrsInsCnNm;
        private String cardProd;
        private String issAbbr;
        private String cardCata;
        private String cardAttr;
        private String hdqrsInsCnAbbr;
        private String cardBrand;

        public String getIssNm() {
            return issNm;
        }

        public void setIssNm(String issNm) {
            this.issNm = issNm;
        }

        public String getCardMedia() {
            return cardMedia;
        }

        public void setCardMedia(String cardMedia) {
            this.cardMedia = cardMedia;
        }

        public String getCardLvl() {
            return cardLvl;
        }

        public void setCardLvl(String cardLvl) {
            this.cardLvl = cardLvl;
        }

        public String getCardClass() {
            return cardClass;
        }

        public void setCardClass(String cardClass) {
            this.cardClass = cardClass;
        }

        public String getIssInsId() {
            return issInsId;
        }

        public void setIssInsId(String issInsId) {
            this.issInsId = issInsId;
        }

        public String getHdqrsInsCnNm() {
            return hdqrsInsCnNm;
        }

        public void setHdqrsInsCnNm(String hdqrsInsCnNm) {
            this.hdqrsInsCnNm = hdqrsInsCnNm;
        }

        public String getCardProd() {
            return cardProd;
        }

        public void setCardProd(String cardProd) {
            this.cardProd = cardProd;
        }

        public String getIssAbbr() {
            return issAbbr;
        }

        public void setIssAbbr(String issAbbr) {
            this.issAbbr = issAbbr;
        }

        public String getCardCata() {
            return cardCata;
        }

        public void setCardCata(String cardCata) {
            this.cardCata = cardCata;
        }

        public String getCardAttr() {
            return cardAttr;
        }

        public void setCardAttr(String cardAttr) {
            this.cardAttr = cardAttr;
        }

        public String getHdqrsInsCnAbbr() {
            return hdqrsInsCnAbbr;
        }

        public void setHdqrsInsCnAbbr(String hdqrsInsCnAbbr) {
            this.hdqrsInsCnAbbr = hdqrsInsCnAbbr;
        }

        /**
         * Like every accessor in DataBean, returns null when the attribute was never set.
         */
        public String getCardBrand() {
            return cardBrand;
        }

        public void setCardBrand(String cardBrand) {
            this.cardBrand = cardBrand;
        }
    }
}
