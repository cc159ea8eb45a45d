/*
 * Shows a form with title, category and description fields and posts them, together with the
 * stored user email, to the site's idea endpoint. onCreateView inflates the layout, builds the
 * endpoint address from SessionMangager and calls initializedFields to wire the submit button. A
 * click trims and checks the fields, then calls submitIdea. submitIdea shows a progress dialog,
 * sends a form-encoded POST through Volley and reacts to a JSON array reply. The view field must
 * be assigned before initializedFields runs, because every widget lookup goes through it.
 */
package net.garbera.ictdivision.fragments;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import net.garbera.ictdivision.R;
import net.garbera.ictdivision.utils.SessionMangager;

import org.json.JSONArray;
import org.json.JSONException;

public class SubmitFeddback extends Fragment {

    /**
     * Root view from onCreateView; initializedFields finds each widget inside it, so it is null
     * until inflation has happened.
     */
    View view;

    SessionMangager sessionMangager;
    String fullURL;
    EditText editTextIdeaTitle,editTextIdeaCategory,editTextIdeaDescription;
    Button buttonIdeaSubmission;


    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        view=inflater.inflate(R.layout.fragment_submit_feddback, container, false);
        sessionMangager=new SessionMangager(getActivity());
        // The path is appended with no separator, so the base address must end with a slash for
        // the path to land under the site root.
        fullURL=sessionMangager.getSiteurl()+"api/idea_store";
        initializedFields();
        return view;
    }

    private void initializedFields() {
        editTextIdeaTitle= (EditText) view.findViewById(R.id.et_IdeaTitle);
        editTextIdeaCategory= (EditText) view.findViewById(R.id.et_IdeaCategory);
        editTextIdeaDescription= (EditText) view.findViewById(R.id.et_IdeaDescription);

        buttonIdeaSubmission = (Button) view.findViewById(R.id.btn_IdeaSubmission);

        buttonIdeaSubmission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String title=editTextIdeaTitle.getText().toString().trim();
                String category=editTextIdeaCategory.getText().toString().trim();
                String description=editTextIdeaDescription.getText().toString().trim();
                // The email comes from the login session and is null when no login was stored;
                // TextUtils.isEmpty treats null as empty, so a logged-out user fails the check
                // below.
                String email=sessionMangager.getUserDetails().get(SessionMangager.KEY_USER_EMAIL);

                // All four values must be non-empty after trimming, so whitespace-only input
                // counts as blank and is rejected here without any request.
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(category) && !TextUtils.isEmpty(description) && !TextUtils.isEmpty(email)){

                    submitIdea(title,category,description,email);

                }else {
                    Toast.makeText(getActivity(), "Blank field not allow for idea submission.", Toast.LENGTH_SHORT).show();

                }

            }
        });
    }

    private void submitIdea(final String title, final String category, final String description, final String email) {

        // Both listeners dismiss this dialog before doing anything else, so it closes on success,
        // on a bad reply and on a network error alike.
        final ProgressDialog pd = ProgressDialog.show(getActivity(), "", "Please wait..");
        // The replies toast through the application, which stays when the form is left.
        final Context context = getActivity().getApplicationContext();

        // Volley puts the map from getParams into the POST body as URL-encoded form fields; the
        // four values are the final parameters captured from submitIdea.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, fullURL ,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if(pd != null && pd.isShowing()){
                            pd.dismiss();
                        }

                        try {
                            // The reply must be a JSON array holding a code and then a message; an
                            // object, plain text or an empty body throws JSONException and ends in
                            // the catch.
                            JSONArray jsonArray = new JSONArray(response);

                            // An empty array gives no feedback at all; a one-element array makes
                            // getString(1) throw, which lands in the catch below and its toast.
                            if (jsonArray.length()>0){

                                String rescode = jsonArray.getString(0);
                                String resmsg=jsonArray.getString(1);

                                // getString turns a number into text, so both [200,"ok"] and
                                // ["200","ok"] pass, while any other code shows the server message
                                // and leaves the form filled.
                                if (rescode.equals("200")){

                                    // The form is cleared only on success, so a failed submission
                                    // keeps the typed input for another try.
                                    editTextIdeaTitle.setText("");
                                    editTextIdeaCategory.setText("");
                                    editTextIdeaDescription.setText("");
                                    Toast.makeText(context, resmsg, Toast.LENGTH_SHORT).show();

                                }else {
                                    Toast.makeText(context, resmsg, Toast.LENGTH_SHORT).show();

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Could not submit your idea", Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if(pd != null && pd.isShowing()){
                            pd.dismiss();
                        }

                        // Volley calls this for every failure, including timeouts and HTTP error
                        // statuses, so this message also appears when the server itself rejected
                        // the request.
                        Toast.makeText(context, "Internet Problem Occour", Toast.LENGTH_SHORT).show();
                    }
                }){
            @Override
            protected Map<String, String> getParams(){
                Map<String, String> params = new HashMap<String, String>();
                params.put("title", title);
                params.put("category", category);
                params.put("description", description);
                params.put("email", email);
                return params;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }
}
