/*
 * Holds the Backendless REST base URL, application id and REST API key as static strings.
 */
package com.galvedex.kidspolice.model.backendless;

public class Constants {

    public static final String BACKENDLESS_BASE_URL = "https://api.backendless.com/";
    public static final String APPLICATION_ID = "YOUR_BACKENDLESS_APPLICATION_ID/";
    public static final String REST_API_KEY = "YOUR_BACKENDLESS_REST_API_KEY/";

}
