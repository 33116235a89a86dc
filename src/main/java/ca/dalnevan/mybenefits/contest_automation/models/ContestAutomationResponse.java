/*
 * Gson shape of the contest automation reply: response carries the status fields and data, and
 * data holds the category and notification lists; toString delegates to response, so response must
 * be non-null.
 */
package ca.dalnevan.mybenefits.contest_automation.models;

import java.util.List;

public class ContestAutomationResponse {

    public static class Data {
        private String MDN;
        public List<Category> categories;
        public List<Notification> notifications;
    }

    public static class Response {
        public Data data;
        public String status;
        public String statuscode;
        public String statusdescr;
    }

    public ContestAutomationResponse.Response response;

    @Override
    public String toString() {
        return response.toString();
    }
}
