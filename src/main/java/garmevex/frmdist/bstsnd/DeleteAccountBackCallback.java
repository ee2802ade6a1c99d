/*
 * Handles back presses on the delete-account screen by walking back through the activity's web
 * view history. Only when no history is left does it stop intercepting, notify its enabled-change
 * listener and pass the press on through the activity's dispatcher.
 */
package garmevex.frmdist.bstsnd;

import android.webkit.WebView;

import com.zipoapps.premiumhelper.ui.settings.delete_account.PhDeleteAccountActivity;

public final class DeleteAccountBackCallback extends BackPressedCallback {

    public final PhDeleteAccountActivity activity;

    public DeleteAccountBackCallback(PhDeleteAccountActivity activity) {
        // Starts enabled, so it intercepts back presses as soon as it is registered.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        WebView webView = this.activity.c;
        if (webView == null) {
            KotlinChecks.throwUninitializedProperty("webView");
            throw null;
        }
        if (webView.canGoBack()) {
            WebView webView2 = this.activity.c;
            if (webView2 != null) {
                webView2.goBack();
            } else {
                KotlinChecks.throwUninitializedProperty("webView");
                throw null;
            }
        } else {
            // Disabling and notifying the listener happen before the dispatcher call, so that call
            // runs with this callback already switched off.
            this.enabled = false;
            NoArgFunction<KotlinUnit> onBackPressedDispatcherOwner = this.enabledChangedCallback;
            if (onBackPressedDispatcherOwner != null) {
                onBackPressedDispatcherOwner.invoke();
            }
            this.activity.getOnBackPressedDispatcher().b();
        }
    }
}
