/*
 * Lets the user ask for a meeting about the selected child. The layout is built in code: a title,
 * the child's photo and name from the launching intent, a reason field, and send and close
 * buttons. send checks the trimmed reason and posts it with Calls.solicitarEntrevista. It keeps
 * the send button disabled while the request runs. The activity result tells the caller what
 * happened: RESULT_OK only after a successful reply, RESULT_CANCELED when the user closes the
 * screen.
 */
package com.ixvifen.familiasv2.activities.requestMeeting;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.api.Calls;
import com.ixvifen.familiasv2.utils.AlertDialogHelper;
import com.ixvifen.familiasv2.widget.CircleImageName;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Meeting request screen for the selected child (extras SELECTED_CHILD_NAME / _IMAGE): the reason
 * is sent with Calls.solicitarEntrevista and the screen returns RESULT_OK, so the interviews list
 * reloads and shows the request.
 */
public class RequestMeetingActivity extends AppCompatActivity {

    /**
     * These keys must match the ones the launching screen puts in; a missing extra gives null for
     * the name or the image.
     */
    private static final String EXTRA_CHILD_NAME = "com.ixvifen.familiasv2.SELECTED_CHILD_NAME";
    private static final String EXTRA_CHILD_IMAGE = "com.ixvifen.familiasv2.SELECTED_CHILD_IMAGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String childName = getIntent().getStringExtra(EXTRA_CHILD_NAME);
        String childImage = getIntent().getStringExtra(EXTRA_CHILD_IMAGE);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The padding is one third of the platform's app icon size, so it follows the screen
        // density.
        int padding = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size) / 3;
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText(R.string.solicitar_reunion);
        title.setTextSize(20);
        root.addView(title);

        CircleImageName childPhoto = new CircleImageName(this);
        // Uses the same argument order as BirthdayAdapter's setData call, with null where that
        // call passes the surname.
        childPhoto.setData(childName, null, childImage, ContextCompat.getColor(this, R.color.interview_text_arranger),
                ContextCompat.getColor(this, R.color.interview_circle_arranger));
        root.addView(childPhoto, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView name = new TextView(this);
        name.setText(childName);
        root.addView(name);

        EditText reason = new EditText(this);
        reason.setHint(R.string.motivo_reunion);
        root.addView(reason);

        Button send = new Button(this);
        send.setText(R.string.button_enviar);
        // The reason is read and trimmed when the button is clicked, so text made only of spaces
        // counts as empty.
        send.setOnClickListener(v -> send(send, reason.getText().toString().trim()));
        root.addView(send);

        Button close = new Button(this);
        close.setText(R.string.button_cerrar);
        close.setOnClickListener(v -> {
            // RESULT_CANCELED tells the caller that nothing was sent.
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
        root.addView(close);

        setContentView(root);
    }

    private void send(Button send, String reason) {
        // An empty reason shows an alert and sends no request.
        if (reason.isEmpty()) {
            AlertDialogHelper.showGeneralAlertDialog(this, R.string.motivo_reunion_vacio);
            return;
        }
        // Disabling the button stops a second tap from starting a duplicate request while this one
        // is in flight.
        send.setEnabled(false);
        Calls.solicitarEntrevista(this, reason, new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // The button is enabled again on every outcome, so a failed attempt can be retried
                // from the same screen.
                send.setEnabled(true);
                if (!response.isSuccessful()) {
                    AlertDialogHelper.showGeneralAlertDialog(RequestMeetingActivity.this, R.string.error_peticion);
                    return;
                }
                // Reached only for a 2xx reply, so RESULT_OK always means the server accepted the
                // request.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                send.setEnabled(true);
                AlertDialogHelper.showGeneralAlertDialog(RequestMeetingActivity.this, R.string.error_peticion);
            }
        });
    }
}
