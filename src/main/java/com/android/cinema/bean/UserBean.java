/*
 * Holds one account record: an integer type plus strings for a user-chosen name, login name,
 * password, m3u address, status, expiry, allowed formats and connection limit. The one-argument
 * constructor sets every string to "", so a record built that way never returns null, while the
 * full constructor and the setters store whatever is passed, including null. No field is parsed:
 * the expiry and the connection limit stay text.
 */
package com.android.cinema.bean;

public class UserBean{

   private int type; //用户类型
   private String anyName; //用户设置的用户名
   private String userName; //登录直播源用的用户名
   private String password; //登录直播源用的密码
   private String url;  //m3u url，登录直播源用的地址
   private String status; //账号状态
   private String expDate;//有效时间
   private String allowedOutput;//允许的格式
   private String maxConnections;//最大可同时登录数

   /**
    * Use this when only the type is known and fill the other fields through the setters
    * afterwards; getters then return "" rather than null for anything not yet set.
    */
   public UserBean(int type) {
      this.type = type;
      this.anyName = "";
      this.userName = "";
      this.password = "";
      this.url = "";
      this.status = "";
      this.expDate = "";
      this.allowedOutput = "";
      this.maxConnections = "";
   }

   public String getAllowedOutput() {
      return allowedOutput;
   }

   public String getAnyName() {
      return anyName;
   }

   public String getExpDate() {
      return expDate;
   }

   public String getMaxConnections() {
      return maxConnections;
   }

   public String getPassword() {
      return password;
   }

   public String getStatus() {
      return status;
   }

   public int getType() {
      return type;
   }

   public String getUrl() {
      return url;
   }

   public String getUserName() {
      return userName;
   }

   public void setAllowedOutput(String allowedOutput) {
      this.allowedOutput = allowedOutput;
   }

   public void setAnyName(String anyName) {
      this.anyName = anyName;
   }

   public void setExpDate(String expDate) {
      this.expDate = expDate;
   }

   public void setMaxConnections(String maxConnections) {
      this.maxConnections = maxConnections;
   }

   public void setPassword(String password) {
      this.password = password;
   }

   public void setStatus(String status) {
      this.status = status;
   }

   public void setType(int type) {
      this.type = type;
   }

   public void setUrl(String url) {
      this.url = url;
   }

   public void setUserName(String userName) {
      this.userName = userName;
   }

   /**
    * Copies each argument as given, with no checks. Eight String parameters sit side by side, so
    * swapping two of them, for example userName and password, still compiles and silently stores
    * them in the wrong fields.
    */
   public UserBean(int type, String anyName, String userName, String password, String url, String status,String expDate,String allowedOutput,String maxConnections) {
      this.type = type;
      this.anyName = anyName;
      this.userName = userName;
      this.password = password;
      this.url = url;
      this.status = status;
      this.expDate = expDate;
      this.allowedOutput = allowedOutput;
      this.maxConnections = maxConnections;
   }
}
