/*
 * Reuses PinActivity's keypad, dots and security dialog, overriding only the hint, the four-digit
 * handler and the dialog handler. The parent's onCreate calls hintText and sets pinFileVault and
 * newPin, which the handlers here then read.
 */
package com.melrano.securefile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.melrano.securefile.R;

/**
 * The new PIN again (extra "pin"), then the security question and answer; all three are stored
 * (insertUser, or updateSecurity when a PIN was saved) and the result is OK. A first PIN opens the
 * home screen; a changed one ("NewPin") goes back.
 */
public class ConfirmPinActivity extends PinActivity {
    public String firstPin = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, because the parent's onCreate already builds the screen from
        // this subclass's overrides.
        firstPin = getIntent().getStringExtra("pin");
        super.onCreate(savedInstanceState);
    }

    @Override
    public String hintText() {
        return "Please confirm your password";
    }

    @Override
    public void onPinEntered(String pin) {
        // On a mismatch the parent has already cleared the entry, so the user can type again.
        if (pin.equals(firstPin)) {
            showSecurityDialog(true);
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.pin_mismatch), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSecurityAnswered(String question, String answer, AlertDialog dialog) {
        // The dialog trims both fields, so text made only of spaces counts as empty.
        if (question.isEmpty() || answer.isEmpty()) {
            Toast.makeText(getApplicationContext(), getString(R.string.security_needed), Toast.LENGTH_SHORT).show();
            return;
        }
        // pinFileVault is true when the parent found a stored PIN, so the existing row is updated
        // rather than a second one inserted.
        if (pinFileVault) {
            fileVaultHelper.updateSecurity(firstPin, question, answer);
        } else {
            fileVaultHelper.insertUser(firstPin, question, answer);
        }
        dialog.dismiss();
        // PinActivity waits for this OK with PIN_ACCEPTED and then finishes too.
        setResult(RESULT_OK);
        if (!newPin) {
            startActivity(new Intent(this, FirstActivity.class));
        }
        finish();
    }
}
