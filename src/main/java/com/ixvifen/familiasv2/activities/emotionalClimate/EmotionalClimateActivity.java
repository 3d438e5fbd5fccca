/*
 * Shows the school's emotional-climate question and posts the user's answer. onCreate builds a
 * vertical layout in code with a greeting, then asks the server for the question through
 * Calls.getECConfig. When that config arrives, showQuestion adds the question text and one button
 * per option to the same layout. A button's click goes to sendAnswer, which posts the answer
 * together with the flag read in onCreate. The screen closes only when the server answers true; in
 * every other case it stays open, so the user can pick again.
 */
package com.ixvifen.familiasv2.activities.emotionalClimate;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.api.object.emotionalClimate.EmotionalClimateModel;
import com.ixvifen.familiasv2.api.object.emotionalClimate.EmotionalClimateUserResponse;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The school's emotional-climate question, greeting the user by name, with one button per answer.
 * Choosing one sends it (and whether the side button opened the screen) and closes the screen.
 */
public class EmotionalClimateActivity extends AppCompatActivity {

    /**
     * Created in onCreate before the config request starts, so it already exists when showQuestion
     * appends to it from the callback.
     */
    private LinearLayout mLayout;
    /**
     * Read from the "fromButton" extra, which defaults to false when absent, and copied into every
     * answer sent.
     */
    private boolean mFromButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFromButton = getIntent().getBooleanExtra("fromButton", false);
        String userName = getIntent().getStringExtra("userName");

        mLayout = new LinearLayout(this);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        // Converts 24 dp to pixels; for example, a density of 2.0 gives 48 px on each side.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        mLayout.setPadding(padding, padding, padding, padding);
        TextView greeting = new TextView(this);
        greeting.setText(getString(R.string.emotional_climate_greeting, userName));
        mLayout.addView(greeting);
        setContentView(mLayout);

        Calls.getECConfig(this, new Callback<EmotionalClimateModel>() {
            @Override
            public void onResponse(Call<EmotionalClimateModel> call, Response<EmotionalClimateModel> response) {
                // A response without a body, such as a non-2xx reply where Retrofit's body() is
                // null, leaves only the greeting and shows no alert.
                if (response.body() != null) {
                    showQuestion(response.body());
                }
            }

            @Override
            public void onFailure(Call<EmotionalClimateModel> call, Throwable t) {
                AlertDialogHelper.showGeneralAlertDialog(EmotionalClimateActivity.this, R.string.error_peticion);
            }
        });
    }

    private void showQuestion(EmotionalClimateModel config) {
        TextView question = new TextView(this);
        question.setText(config.Pregunta);
        mLayout.addView(question);
        // With no options, the question is shown but there are no buttons, so nothing can be sent
        // from this screen.
        if (config.Opciones == null) {
            return;
        }
        for (String option : config.Opciones) {
            Button button = new Button(this);
            button.setText(option);
            // Each lambda captures its own option string, so every button sends its own text.
            button.setOnClickListener(v -> sendAnswer(option));
            mLayout.addView(button);
        }
    }

    private void sendAnswer(String answer) {
        EmotionalClimateUserResponse data = new EmotionalClimateUserResponse();
        data.Respuesta = answer;
        data.DesdeBoton = mFromButton;
        Calls.sendUserECResponse(this, data, new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // A 2xx reply whose body is null or false counts as a failure, just like a network
                // error.
                if (response.isSuccessful() && Boolean.TRUE.equals(response.body())) {
                    finish();
                } else {
                    AlertDialogHelper.showGeneralAlertDialog(EmotionalClimateActivity.this, R.string.error_peticion);
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                AlertDialogHelper.showGeneralAlertDialog(EmotionalClimateActivity.this, R.string.error_peticion);
            }
        });
    }
}
