/*
 * Handles a click offset on annotated text by building a support e-mail that is prefilled with the
 * user's account details and the device's build information. It then hands that e-mail to a shared
 * helper. The object holds the text, user and Android context given at construction, and invoke
 * receives the offset as a boxed Integer. All five kinds run the same steps and differ only in
 * which recipient address is used. A click outside every span tagged with the annotation key
 * changes nothing and still returns Unit.
 */
package app.screens;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import level.game.level_core.domain.User;
import level.game.level_core.extensions.HelperFunctionsKt;

/**
 * Implements Function1, so it can be called with a single boxed character offset.
 */
public final class ContactSupportEmailAction implements Function1 {
   /**
    * Chooses the recipient: 0, 1 and any value other than 2 or 3 use the first address, while 2
    * and 3 use the second.
    */
   public final int kind;
   /**
    * The text whose annotations are searched on each click; its tagged spans decide whether a
    * click starts an e-mail.
    */
   public final AnnotatedString text;
   /**
    * Source of the name, e-mail, contact number and UUID that are copied into the body.
    */
   public final User user;
   /**
    * Passed unchanged to the e-mail helper.
    */
   public final Context context;

   public ContactSupportEmailAction(AnnotatedString text, User user, Context context, int kind) {
      this.kind = kind;
      this.text = text;
      this.user = user;
      this.context = context;
   }

   // Opens a support e-mail when the clicked offset carries the "contactus" annotation.
   @Override
   public final Object invoke(Object offset) {
      // The boxed offset is unboxed once, before any branch runs; a non-Integer argument throws
      // ClassCastException here.
      int value = ((Integer)offset).intValue();
      switch (this.kind) {
         case 0:
            // Passing the same offset as both start and end asks for annotations covering that
            // single position. An empty list makes firstOrNull return null, so no e-mail is sent.
            // For example, with a tagged span from 10 to 20, a click at offset 12 matches and
            // offset 25 does not.
            if (CollectionsKt.firstOrNull(this.text.getStringAnnotations("contactus", value, value)) != null) {
               // The body starts with the user's details, one per line. If a getter returns null,
               // StringBuilder appends the text null in its place.
               StringBuilder builder = new StringBuilder("Here are my details Name : ");
               String part = this.user.getName();
               builder.append(part);
               builder.append(" \nEmail : ");
               part = this.user.getEmail();
               builder.append(part);
               builder.append(" \nnumber : ");
               part = this.user.getContact_number();
               builder.append(part);
               builder.append(" \nUUID : ");
               part = this.user.getUuid();
               builder.append(part);
               // Device details follow, taken from the platform Build fields: manufacturer, model,
               // release name and API level.
               builder.append(" \n\n Device Details: \n Manufacturer :");
               part = Build.MANUFACTURER;
               builder.append(part);
               builder.append(" \nModel :");
               part = Build.MODEL;
               builder.append(part);
               builder.append(" \nVersion :");
               part = Build.VERSION.RELEASE;
               builder.append(part);
               builder.append(" \nSdkVersion  :");
               // After the annotation check, value is no longer needed as an offset, so it is
               // reused to hold the API level. For example, 34 is appended as decimal digits.
               value = Build.VERSION.SDK_INT;
               builder.append(value);
               // The body ends with a heading and a newline, leaving the rest blank for the user
               // to describe the problem.
               builder.append(" \n\n Issue I'm facing: \n");
               part = builder.toString();
               // Hands the context, a one-entry recipient list, the subject Support and the built
               // body to the shared helper.
               HelperFunctionsKt.sendEmailToLevel(this.context, CollectionsKt.listOf(new String[]{"support@company.example"}), "Support", part);
            }

            // Returned whether or not an e-mail was started, so the caller cannot tell a matched
            // click from a miss.
            return Unit.INSTANCE;
         // Same steps as case 0, with the same recipient.
         case 1:
            if (CollectionsKt.firstOrNull(this.text.getStringAnnotations("contactus", value, value)) != null) {
               StringBuilder builder = new StringBuilder("Here are my details Name : ");
               String part = this.user.getName();
               builder.append(part);
               builder.append(" \nEmail : ");
               part = this.user.getEmail();
               builder.append(part);
               builder.append(" \nnumber : ");
               part = this.user.getContact_number();
               builder.append(part);
               builder.append(" \nUUID : ");
               part = this.user.getUuid();
               builder.append(part);
               builder.append(" \n\n Device Details: \n Manufacturer :");
               part = Build.MANUFACTURER;
               builder.append(part);
               builder.append(" \nModel :");
               part = Build.MODEL;
               builder.append(part);
               builder.append(" \nVersion :");
               part = Build.VERSION.RELEASE;
               builder.append(part);
               builder.append(" \nSdkVersion  :");
               value = Build.VERSION.SDK_INT;
               builder.append(value);
               builder.append(" \n\n Issue I'm facing: \n");
               part = builder.toString();
               HelperFunctionsKt.sendEmailToLevel(this.context, CollectionsKt.listOf(new String[]{"support@company.example"}), "Support", part);
            }

            return Unit.INSTANCE;
         // Same body as case 0, but sent to the second recipient.
         case 2:
            if (CollectionsKt.firstOrNull(this.text.getStringAnnotations("contactus", value, value)) != null) {
               StringBuilder builder = new StringBuilder("Here are my details Name : ");
               String part = this.user.getName();
               builder.append(part);
               builder.append(" \nEmail : ");
               part = this.user.getEmail();
               builder.append(part);
               builder.append(" \nnumber : ");
               part = this.user.getContact_number();
               builder.append(part);
               builder.append(" \nUUID : ");
               part = this.user.getUuid();
               builder.append(part);
               builder.append(" \n\n Device Details: \n Manufacturer :");
               part = Build.MANUFACTURER;
               builder.append(part);
               builder.append(" \nModel :");
               part = Build.MODEL;
               builder.append(part);
               builder.append(" \nVersion :");
               part = Build.VERSION.RELEASE;
               builder.append(part);
               builder.append(" \nSdkVersion  :");
               value = Build.VERSION.SDK_INT;
               builder.append(value);
               builder.append(" \n\n Issue I'm facing: \n");
               part = builder.toString();
               HelperFunctionsKt.sendEmailToLevel(this.context, CollectionsKt.listOf(new String[]{"support@company-alt.example"}), "Support", part);
            }

            return Unit.INSTANCE;
         // Identical to case 2, using the second recipient.
         case 3:
            if (CollectionsKt.firstOrNull(this.text.getStringAnnotations("contactus", value, value)) != null) {
               StringBuilder builder = new StringBuilder("Here are my details Name : ");
               String part = this.user.getName();
               builder.append(part);
               builder.append(" \nEmail : ");
               part = this.user.getEmail();
               builder.append(part);
               builder.append(" \nnumber : ");
               part = this.user.getContact_number();
               builder.append(part);
               builder.append(" \nUUID : ");
               part = this.user.getUuid();
               builder.append(part);
               builder.append(" \n\n Device Details: \n Manufacturer :");
               part = Build.MANUFACTURER;
               builder.append(part);
               builder.append(" \nModel :");
               part = Build.MODEL;
               builder.append(part);
               builder.append(" \nVersion :");
               part = Build.VERSION.RELEASE;
               builder.append(part);
               builder.append(" \nSdkVersion  :");
               value = Build.VERSION.SDK_INT;
               builder.append(value);
               builder.append(" \n\n Issue I'm facing: \n");
               part = builder.toString();
               HelperFunctionsKt.sendEmailToLevel(this.context, CollectionsKt.listOf(new String[]{"support@company-alt.example"}), "Support", part);
            }

            return Unit.INSTANCE;
         // Reached for 4 and any other unlisted kind, including negatives. It matches case 0
         // except that the recipient list is held in a local variable.
         default:
            if (CollectionsKt.firstOrNull(this.text.getStringAnnotations("contactus", value, value)) != null) {
               StringBuilder builder = new StringBuilder("Here are my details Name : ");
               String part = this.user.getName();
               builder.append(part);
               builder.append(" \nEmail : ");
               part = this.user.getEmail();
               builder.append(part);
               builder.append(" \nnumber : ");
               part = this.user.getContact_number();
               builder.append(part);
               builder.append(" \nUUID : ");
               part = this.user.getUuid();
               builder.append(part);
               builder.append(" \n\n Device Details: \n Manufacturer :");
               part = Build.MANUFACTURER;
               builder.append(part);
               builder.append(" \nModel :");
               part = Build.MODEL;
               builder.append(part);
               builder.append(" \nVersion :");
               part = Build.VERSION.RELEASE;
               builder.append(part);
               builder.append(" \nSdkVersion  :");
               value = Build.VERSION.SDK_INT;
               builder.append(value);
               builder.append(" \n\n Issue I'm facing: \n");
               part = builder.toString();
               List recipients = CollectionsKt.listOf(new String[]{"support@company.example"});
               HelperFunctionsKt.sendEmailToLevel(this.context, recipients, "Support", part);
            }

            return Unit.INSTANCE;
      }
   }
}
