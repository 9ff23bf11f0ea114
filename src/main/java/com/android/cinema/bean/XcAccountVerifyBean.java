/*
 * Models an account check response as two nested objects, user details in user_info and server
 * details in server_info. The field names are written in snake case matching JSON keys as written,
 * so Gson's default field naming can fill them without annotations; an absent object comes back
 * null from its getter. Most values stay strings, including ports, expiry, trial marker and
 * connection counts, while auth and timestamp_now are ints and process is a boolean.
 */
package com.android.cinema.bean;

import java.util.List;

public final class XcAccountVerifyBean {

   private UserInfoBean user_info;
   private ServerInfoBean server_info;

   public ServerInfoBean getServer_info() {
      return server_info;
   }

   public UserInfoBean getUser_info() {
      return user_info;
   }

   public void setServer_info(ServerInfoBean server_info) {
      this.server_info = server_info;
   }

   public void setUser_info(UserInfoBean user_info) {
      this.user_info = user_info;
   }

   /**
    * Account details. auth is a primitive int, so a missing value reads 0, while the string fields
    * and the format list read null.
    */
   public static class UserInfoBean {

      private String username;
      private String password;
      private String message;
      private int auth;
      private String status;
      /**
       * Expiry is kept as a string; turning it into a date, and handling an empty or null value,
       * is left to callers.
       */
      private String exp_date;
      private String is_trial;
      private String active_cons;
      private String created_at;
      private String max_connections;
      /**
       * The getter returns the stored list itself, not a copy, so adding or removing entries
       * through it changes this bean.
       */
      private List<String> allowed_output_formats;

      public String getActive_cons() {
         return active_cons;
      }

      public List<String> getAllowed_output_formats() {
         return allowed_output_formats;
      }

      public int getAuth() {
         return auth;
      }

      public String getCreated_at() {
         return created_at;
      }

      public String getExp_date() {
         return exp_date;
      }

      public String getIs_trial() {
         return is_trial;
      }

      public String getMax_connections() {
         return max_connections;
      }

      public String getMessage() {
         return message;
      }

      public String getPassword() {
         return password;
      }

      public String getStatus() {
         return status;
      }

      public String getUsername() {
         return username;
      }

      public void setActive_cons(String active_cons) {
         this.active_cons = active_cons;
      }

      public void setAllowed_output_formats(List<String> allowed_output_formats) {
         this.allowed_output_formats = allowed_output_formats;
      }

      public void setAuth(int auth) {
         this.auth = auth;
      }

      public void setCreated_at(String created_at) {
         this.created_at = created_at;
      }

      public void setExp_date(String exp_date) {
         this.exp_date = exp_date;
      }

      public void setIs_trial(String is_trial) {
         this.is_trial = is_trial;
      }

      public void setMax_connections(String max_connections) {
         this.max_connections = max_connections;
      }

      public void setMessage(String message) {
         this.message = message;
      }

      public void setPassword(String password) {
         this.password = password;
      }

      public void setStatus(String status) {
         this.status = status;
      }

      public void setUsername(String username) {
         this.username = username;
      }
   }

   /**
    * Server details. Ports are strings here, so building an address needs a parse and a null check
    * for each one.
    */
   public static class ServerInfoBean {

      private String url;
      private String port;
      private String https_port;
      private String server_protocol;
      private String rtmp_port;
      private String timezone;
      /**
       * An int holds at most 2147483647, so a timestamp must stay within that range to be stored
       * in this field.
       */
      private int timestamp_now;
      private String time_now;
      /**
       * Primitive boolean, so an absent value reads false.
       */
      private boolean process;

      public String getHttps_port() {
         return https_port;
      }

      public String getPort() {
         return port;
      }

      public String getRtmp_port() {
         return rtmp_port;
      }

      public String getServer_protocol() {
         return server_protocol;
      }

      public String getTime_now() {
         return time_now;
      }

      public int getTimestamp_now() {
         return timestamp_now;
      }

      public String getTimezone() {
         return timezone;
      }

      public String getUrl() {
         return url;
      }

      public boolean isProcess() {
         return process;
      }

      public void setHttps_port(String https_port) {
         this.https_port = https_port;
      }

      public void setPort(String port) {
         this.port = port;
      }

      public void setProcess(boolean process) {
         this.process = process;
      }

      public void setRtmp_port(String rtmp_port) {
         this.rtmp_port = rtmp_port;
      }

      public void setServer_protocol(String server_protocol) {
         this.server_protocol = server_protocol;
      }

      public void setTime_now(String time_now) {
         this.time_now = time_now;
      }

      public void setTimestamp_now(int timestamp_now) {
         this.timestamp_now = timestamp_now;
      }

      public void setTimezone(String timezone) {
         this.timezone = timezone;
      }

      public void setUrl(String url) {
         this.url = url;
      }
   }
}
