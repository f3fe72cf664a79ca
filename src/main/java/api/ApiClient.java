/*
 * Each request is a Volley GET whose body goes to deliver along with the kind the caller passed.
 * The kind picks both the Gson target type and the listener method. Any Volley error, whatever the
 * kind, ends in onRecipeSearchCleared. UrlBuilder is built once from the food server URL in the
 * app settings and supplies the URLs that callers pass to sendRequest.
 */
package api;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.platform.model.Food;
import com.talnotec.female.kickboxingfitness.platform.model.Recipe;
import com.talnotec.female.kickboxingfitness.platform.model.Response;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

/**
 * Talks to the food server (AppSettings.getFoodServerUrl): builds its URLs and sends GET requests
 * on a Volley queue. The answer of a request goes to the listener by kind: 1 a food search, 2 one
 * food, 3 a recipe search, 4 one recipe (as a food with its servings).
 */
public class ApiClient {
    public final String apiKey;
    public final String apiSecret;
    public final ResponseListener listener;
    public final UrlBuilder urlBuilder;

    public ApiClient(String apiKey, String apiSecret, ResponseListener listener) {
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
        this.listener = listener;
        Context context = FitnessApplication.appContext;
        this.urlBuilder = new UrlBuilder(AppSettings.getInstance(context).getFoodServerUrl());
    }

    public void sendRequest(RequestQueue queue, String url, int kind) {
        queue.add(new StringRequest(Request.Method.GET, url, body -> deliver(body, kind),
                error -> listener.onRecipeSearchCleared()));
    }

    private void deliver(String body, int kind) {
        Gson gson = new Gson();
        switch (kind) {
            case 1:
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
                // Response of Food items rather than raw maps.
                listener.onFoodListResponse(gson.fromJson(body, new TypeToken<Response<Food>>() {}.getType()));
                break;
            case 3:
                listener.onRecipeListResponse(gson.fromJson(body, new TypeToken<Response<Recipe>>() {}.getType()));
                break;
            // Kinds 2 and 4, and any unknown kind, all parse the body as a single Food.
            default:
                listener.onFoodResponse(gson.fromJson(body, Food.class));
                break;
        }
    }

    /** The server's paths under its base URL. */
    public static class UrlBuilder {
        public final String baseUrl;

        public UrlBuilder(String baseUrl) {
            // Adds a missing trailing slash so the relative paths below join cleanly: a base
            // ending in api becomes api/, and search URLs continue with foods/search.
            this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        }

        public String buildFoodSearchUrl(String query) {
            // Uri.encode percent-escapes the query, so apple pie is sent as apple%20pie.
            return baseUrl + "foods/search?q=" + Uri.encode(query);
        }

        public String buildSearchUrl(String query) {
            return baseUrl + "recipes/search?q=" + Uri.encode(query);
        }

        public String buildGetUrl(long id) {
            return baseUrl + "recipes/get?id=" + id;
        }
    }
}
