// Stand-in for the host app's base fragment (the maker's patch library, not served by any registry):
// only the members the order card calls, each done with the platform's own toast, dialog and intents.
package com.lantalio.patch;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class BaseFragment extends Fragment {

    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void qShowAlertMessage(int titleRes, String message) {
        new AlertDialog.Builder(getContext()).setTitle(titleRes).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public void qStartShareActivity(String title, String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(send, title));
    }

    public void processAgentPhoneCall(String phoneNumber) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }
}
