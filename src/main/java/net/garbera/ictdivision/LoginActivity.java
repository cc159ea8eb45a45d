/*
 * Launcher flow: a saved session skips the form and goes straight to MainActivity. Otherwise the
 * email form is shown, and a non-blank email is stored as the session before the same hand-off.
 * openHome finishes this activity, so Back from the home screen does not return to the login form.
 */
package net.garbera.ictdivision;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import net.garbera.ictdivision.utils.SessionMangager;

/**
 * The launcher: opens the home screen at once while logged in, else asks for the user's email.
 */
public class LoginActivity extends AppCompatActivity {

    SessionMangager sessionMangager;
    EditText editTextEmail;
    Button buttonLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionMangager = new SessionMangager(this);
        if (sessionMangager.isLoggedIn()) {
            openHome();
            // Returning before setContentView means the form is never built for a user who is
            // already logged in.
            return;
        }
        setContentView(R.layout.activity_login);
        editTextEmail = (EditText) findViewById(R.id.et_email);
        buttonLogin = (Button) findViewById(R.id.btn_login);

        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so an input of three spaces becomes "" and gets the Toast instead
                // of creating a session.
                String email = editTextEmail.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    Toast.makeText(LoginActivity.this, "Please enter your email", Toast.LENGTH_SHORT).show();
                } else {
                    sessionMangager.createLoginSession(email);
                    openHome();
                }
            }
        });
    }

    private void openHome() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
