/*
 * A plain data holder for one order record, with a private field and a get/set pair for each
 * property and no logic of its own. Unset int fields read as 0 and unset String fields read as
 * null, so callers cannot tell a missing value from a real 0 without other information.
 */
package com.lannevan.soft.beautycatclient.beans;

/*
*
二维码返回结果
* */
public class MyCodeBean {

    /**
     * The type, status and pay type codes are stored as raw ints. This class gives them no meaning
     * and checks no ranges.
     */
    private int ordertype;
    private int buyerid;
    private String buyname;
    private String code;
    private int status;
    /**
     * All amount fields, including price, discount, commissions and actualpay, are ints. They hold
     * whole numbers only, and any unit is set by whoever fills them.
     */
    private int price;
    private int discount;
    private int actualprice;
    private int platformcommission;
    private int shopcommission;
    private int artificerid;
    private int actualpay;
    /**
     * Dates are kept as Strings and are never parsed here. Several come in pairs, such as
     * canceldate with canceldatestr, and both halves are set independently, so nothing keeps them
     * in step.
     */
    private String canceldate;
    private String canceldatestr;
    private String cancelreason;
    private String finishdate;
    private String finishdatestr;
    private String createtimestr;
    private String servicedate;
    private String servicetype;
    private String addorderdate;
    private String addorderdatestr;
    private String processresult;
    private String paydate;
    private int paytype;
    private int shopid;
    private String servicecontent;
    /**
     * Kept as an int rather than a boolean, so any value can be stored.
     */
    private int iscomment;
    private String contacts;
    private String phone;
    private String nickname;
    private String address;
    private String shopname;
    /**
     * A String value for the order's QR code. It is stored and returned exactly as set.
     */
    private String qrcode;
    private int pusercommission;
    private String shopaddress;
    private String remark;
    private String headimg;
    /**
     * The numeric id of the record. It defaults to 0 until setId is called.
     */
    private int id;
    private String artificername;
    private String artificerphone;
    private String platreply;
    private String shopimgurl;
    private String username;
    /**
     * Every getter returns the field directly. String fields are immutable, so callers cannot
     * change this object through them.
     */
    public int getActualpay() {
        return actualpay;
    }

    /**
     * Setters accept any value, including negatives and nulls, and overwrite the previous one
     * without validation.
     */
    public void setActualpay(int actualpay) {
        this.actualpay = actualpay;
    }

    public int getActualprice() {
        return actualprice;
    }

    public void setActualprice(int actualprice) {
        this.actualprice = actualprice;
    }

    public String getAddorderdate() {
        return addorderdate;
    }

    public void setAddorderdate(String addorderdate) {
        this.addorderdate = addorderdate;
    }

    public String getAddorderdatestr() {
        return addorderdatestr;
    }

    public void setAddorderdatestr(String addorderdatestr) {
        this.addorderdatestr = addorderdatestr;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getArtificerid() {
        return artificerid;
    }

    public void setArtificerid(int artificerid) {
        this.artificerid = artificerid;
    }

    public String getArtificername() {
        return artificername;
    }

    public void setArtificername(String artificername) {
        this.artificername = artificername;
    }

    public String getArtificerphone() {
        return artificerphone;
    }

    public void setArtificerphone(String artificerphone) {
        this.artificerphone = artificerphone;
    }

    public int getBuyerid() {
        return buyerid;
    }

    public void setBuyerid(int buyerid) {
        this.buyerid = buyerid;
    }

    public String getBuyname() {
        return buyname;
    }

    public void setBuyname(String buyname) {
        this.buyname = buyname;
    }

    public String getCanceldate() {
        return canceldate;
    }

    public void setCanceldate(String canceldate) {
        this.canceldate = canceldate;
    }

    public String getCanceldatestr() {
        return canceldatestr;
    }

    public void setCanceldatestr(String canceldatestr) {
        this.canceldatestr = canceldatestr;
    }

    public String getCancelreason() {
        return cancelreason;
    }

    public void setCancelreason(String cancelreason) {
        this.cancelreason = cancelreason;
    }

    /**
     * The order code is a String, not an int, so it can hold any characters the source supplies.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getCreatetimestr() {
        return createtimestr;
    }

    public void setCreatetimestr(String createtimestr) {
        this.createtimestr = createtimestr;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getFinishdate() {
        return finishdate;
    }

    public void setFinishdate(String finishdate) {
        this.finishdate = finishdate;
    }

    public String getFinishdatestr() {
        return finishdatestr;
    }

    public void setFinishdatestr(String finishdatestr) {
        this.finishdatestr = finishdatestr;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProcessresult() {
        return processresult;
    }

    public void setProcessresult(String processresult) {
        this.processresult = processresult;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIscomment() {
        return iscomment;
    }

    public void setIscomment(int iscomment) {
        this.iscomment = iscomment;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    public String getPaydate() {
        return paydate;
    }

    public void setPaydate(String paydate) {
        this.paydate = paydate;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPlatformcommission() {
        return platformcommission;
    }

    public void setPlatformcommission(int platformcommission) {
        this.platformcommission = platformcommission;
    }

    public String getPlatreply() {
        return platreply;
    }

    public void setPlatreply(String platreply) {
        this.platreply = platreply;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPusercommission() {
        return pusercommission;
    }

    public void setPusercommission(int pusercommission) {
        this.pusercommission = pusercommission;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getServicecontent() {
        return servicecontent;
    }

    public void setServicecontent(String servicecontent) {
        this.servicecontent = servicecontent;
    }

    public String getServicedate() {
        return servicedate;
    }

    public void setServicedate(String servicedate) {
        this.servicedate = servicedate;
    }

    public String getServicetype() {
        return servicetype;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    public String getShopaddress() {
        return shopaddress;
    }

    public void setShopaddress(String shopaddress) {
        this.shopaddress = shopaddress;
    }

    public int getShopcommission() {
        return shopcommission;
    }

    public void setShopcommission(int shopcommission) {
        this.shopcommission = shopcommission;
    }

    public int getShopid() {
        return shopid;
    }

    public void setShopid(int shopid) {
        this.shopid = shopid;
    }

    public String getShopimgurl() {
        return shopimgurl;
    }

    public void setShopimgurl(String shopimgurl) {
        this.shopimgurl = shopimgurl;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    /**
     * Returns the raw status code. Interpreting it is left to callers.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }


}
