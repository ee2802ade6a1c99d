/*
 * Relays feedback-dialog lifecycle to the enclosing container. Showing the dialog pauses the
 * container, and closing or dismissing it resumes the container. Each of these transitions pushes
 * an onFeedbackAlertStatusNotify event to the container's web view. The payload is a JSON status
 * object, Base64-encoded, so the web side must decode it before parsing.
 */
package com.mbridge.msdk.video.bt.module;

import android.util.Base64;

import com.mbridge.msdk.foundation.feedback.FeedbackDialogListener;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.tools.LogUtil;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneEventSender;

import org.json.JSONObject;

final class MBTempContainer$5 implements FeedbackDialogListener {
   /**
    * Enclosing container, set once by the constructor, whose pause/resume and webView all three
    * callbacks use.
    */
   public final MBTempContainer this$0;

   public MBTempContainer$5(MBTempContainer container) {
      this.this$0 = container;
   }

   // Feedback alert shown: pause and report status 1 to the web view.
   @Override
   public final void onShow() {
      this.this$0.onPause();
      // Stays empty if JSON building throws, so the event still goes out, carrying an empty Base64
      // string.
      String payload = "";

      try {
         JSONObject json = new JSONObject();
         // With no SDK context the status is skipped and the payload becomes just {}.
         if(SdkController.getInstance().getContext() != null) {
            json.put("status", 1);
         }

         payload = json.toString();
      } catch (Throwable e) {
         LogUtil.error(MBTempContainer.getTag(), e.getMessage(), e);
      }

      // Flag 2 is Base64.NO_WRAP, keeping line breaks out of the string given to the web view;
      // getBytes uses the platform default charset.
      payload = Base64.encodeToString(payload.getBytes(), 2);
      WindVaneEventSender.getInstance().sendEvent(this.this$0.webView, "onFeedbackAlertStatusNotify", payload);
   }

   // Feedback alert closed: resume and report status 2 to the web view.
   @Override
   public final void onClose(String reason) {
      // The reason argument is ignored, so this sends exactly what onDismiss sends.
      this.this$0.onResume();
      String payload = "";

      try {
         JSONObject json = new JSONObject();
         if(SdkController.getInstance().getContext() != null) {
            json.put("status", 2);
         }

         payload = json.toString();
      } catch (Throwable e) {
         LogUtil.error(MBTempContainer.getTag(), e.getMessage(), e);
      }

      payload = Base64.encodeToString(payload.getBytes(), 2);
      WindVaneEventSender.getInstance().sendEvent(this.this$0.webView, "onFeedbackAlertStatusNotify", payload);
   }

   // Feedback alert dismissed: resume and report status 2 to the web view.
   @Override
   public final void onDismiss() {
      this.this$0.onResume();
      String payload = "";

      try {
         JSONObject json = new JSONObject();
         if(SdkController.getInstance().getContext() != null) {
            json.put("status", 2);
         }

         payload = json.toString();
      } catch (Throwable e) {
         LogUtil.error(MBTempContainer.getTag(), e.getMessage(), e);
      }

      payload = Base64.encodeToString(payload.getBytes(), 2);
      WindVaneEventSender.getInstance().sendEvent(this.this$0.webView, "onFeedbackAlertStatusNotify", payload);
   }
}
