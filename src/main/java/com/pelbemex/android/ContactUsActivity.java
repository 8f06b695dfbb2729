/*
 * Shows a contact form that checks the email, subject and message fields, then posts them once as
 * a ContactMessage through RestClient to the "prod" contact call. The call runs asynchronously. A
 * success response shows a toast and closes the screen; an error response or a network failure
 * shows an error toast and keeps the form open. A progress indicator marks a send in flight and
 * blocks resending until the reply arrives.
 */
package com.pelbemex.android;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.pelbemex.android.base.BaseActivity;
import com.pelbemex.android.configs.ConfigsManager;
import com.pelbemex.android.databinding.ActivityContactUsBinding;
import com.pelbemex.android.model.ContactMessage;
import com.pelbemex.android.model.ContactResponse;
import com.pelbemex.android.network.RestClient;
import com.pelbemex.android.premium.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsActivity extends BaseActivity {

    private ActivityContactUsBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContactUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(ConfigsManager.string("ContactDeveloperLabel", "Contact us"));
        disableToolBarScroll();
        addBackArrow();
        // The keyboard starts hidden, and the window pans instead of resizing when the keyboard
        // appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        binding.message.setOnEditorActionListener(new ContactUsEditorListener(this));
        binding.action.setOnClickListener(new ContactUsSendListener(this));
        String mail = getString(R.string.mail);
        String alternativeText = ConfigsManager.string("ContactLabel");
        // The config label is followed by the mail address in bold, rendered from HTML, for
        // example "label <b>mail</b>".
        alternativeText += " <b>".concat(mail).concat("</b>");
        binding.alternative.setText(Html.fromHtml(alternativeText, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));
        binding.alternative.setOnClickListener(new ContactUsCopyListener(this, mail));
    }

    /**
     * Package access. Fields are checked in the order email, subject, message, and only the first
     * failing one gets the "*" error before returning.
     */
    void sendMessage() {
        // The email must match the platform email pattern, which an empty string also fails.
        if (binding.email.getText() == null || !Patterns.EMAIL_ADDRESS.matcher(binding.email.getText()).matches()) {
            binding.email.setError("*");
            return;
        }
        if (binding.subject.getText() == null) {
            binding.subject.setError("*");
            return;
        }
        if (binding.message.getText() == null) {
            binding.message.setError("*");
            return;
        }

        final String email = binding.email.getText().toString();
        final String subject = binding.subject.getText().toString();
        final String message = binding.message.getText().toString();

        // Empty subject or message text is rejected here; the null checks above only guard the
        // toString calls.
        if(TextUtils.isEmpty(email)) {
            binding.email.setError("*");
            return;
        }
        if(TextUtils.isEmpty(subject)) {
            binding.subject.setError("*");
            return;
        }
        if(TextUtils.isEmpty(message)) {
            binding.message.setError("*");
            return;
        }

        // The progress indicator stays visible until one of the two callbacks below hides it, and
        // while it shows, the message is not sent again.
        if (binding.progress.getVisibility() == View.VISIBLE) {
            return;
        }
        binding.progress.setVisibility(View.VISIBLE);

        final ContactMessage contactMessage = new ContactMessage(email, subject, message);
        RestClient.getInstance().lambdaService().contact("prod", contactMessage).enqueue(new Callback<ContactResponse>() {
            @Override
            public void onResponse(Call<ContactResponse> call, Response<ContactResponse> response) {
                // Retrofit gives a null body for non-success HTTP codes, so those, like a body
                // that reports failure, show the error toast.
                if(response != null && response.body() != null && response.body().isSuccess()) {
                    Toast.makeText(ContactUsActivity.this, ConfigsManager.string("ContactSuccess"), Toast.LENGTH_SHORT).show();
                    ContactUsActivity.this.finish();
                } else {
                    Toast.makeText(ContactUsActivity.this, ConfigsManager.string("ContactError"), Toast.LENGTH_SHORT).show();
                }
                // Hidden in both branches, so after an error the user can press send again.
                binding.progress.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ContactResponse> call, Throwable t) {
                // Network errors and failed conversions land here, with the same toast as an
                // unsuccessful response.
                Toast.makeText(ContactUsActivity.this, ConfigsManager.string("ContactError"), Toast.LENGTH_SHORT).show();
                binding.progress.setVisibility(View.GONE);
            }
        });
    }
}
