package net.garbera.ictdivision.utils;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

/**
 * Requests a path of the site with Volley, after the connectivity check; offline, or when the
 * request fails, it shows a Toast instead.
 */
public class SiteRequest {

    /**
     * The listener runs only on success. Failures end in a Toast and never reach it, so a caller
     * cannot tell a failed request from one still pending.
     */
    public static void get(final Context context, String path, Response.Listener<String> listener) {

        // When offline, nothing is queued and the listener never runs, so the screen keeps what it
        // already shows.
        if (!SessionMangager.isInternetAvailable(context)) {
            Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
            return;
        }
        // No separator is added between site URL and path. The site URL therefore has to end with
        // "/" for paths like "api/news".
        StringRequest stringRequest = new StringRequest(Request.Method.GET, new SessionMangager(context).getSiteurl() + path,
                listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, "Could not load this page", Toast.LENGTH_SHORT).show();
            }
        });
        // Volley.newRequestQueue creates and starts a new queue on every call.
        Volley.newRequestQueue(context).add(stringRequest);
    }
}
