/*
 * Title-less dialog that offers three ways to share a joke text passed in the intent extra
 * "tekst". Facebook is not handled here: the dialog hands the text back to its caller as an
 * activity result. SMS and mail start a system intent carrying the text, and the dialog closes
 * only when an app accepted that intent.
 */
package gray2rgb.dirtyjokes.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import gray2rgb.dirtyjokes.R;
import gray2rgb.dirtyjokes.komponentyGUI.przyciski.PrzyciskShare_Facebook;
import gray2rgb.dirtyjokes.komponentyGUI.przyciski.PrzyciskShare_Mail;
import gray2rgb.dirtyjokes.komponentyGUI.przyciski.PrzyciskShare_SMS;

public class DialogShare extends Activity
{
    /**
     * Joke text from the starting intent. It is null if the caller gave no "tekst" extra, and each
     * share path then passes null on.
     */
    private String tekstZartu;
     @Override
     public void onCreate(Bundle savedInstanceState)
     {
         super.onCreate(savedInstanceState);
         tekstZartu=getIntent().getStringExtra("tekst");
         this.requestWindowFeature(Window.FEATURE_NO_TITLE);

         setContentView(R.layout.dialog_share);

         UtworzPrzyciski();
     }

    private void UtworzPrzyciski()
    {
         PrzyciskShare_Facebook przShareFacebook=(PrzyciskShare_Facebook) findViewById(R.id.przycisk_share_facebook);
         przShareFacebook.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v)
             {
                 // The caller must have started this dialog with startActivityForResult to receive
                 // these extras. The text goes back under the key tekstZartu, not the "tekst" key
                 // it came in under.
                 Intent res=new Intent();
                 res.putExtra("wyslanoZartNaFB",true);
                 res.putExtra("tekstZartu",tekstZartu);
                 DialogShare.this.setResult(99,res);  //kod 99 oznacza, ze uzytkownik wyslal zart na FB
                 finish();
             }
         });

         PrzyciskShare_SMS przShareSMS=(PrzyciskShare_SMS) findViewById(R.id.przycisk_share_sms);
         przShareSMS.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v)
             {
                 // ACTION_VIEW with the MIME type vnd.android-dir/mms-sms targets the messaging
                 // app, which reads the prefilled message from the sms_body extra.
                 Intent smsIntent=new Intent(Intent.ACTION_VIEW);
                 smsIntent.setType("vnd.android-dir/mms-sms");
                 smsIntent.putExtra("sms_body",tekstZartu);
                 // With no app to take it, the dialog stays open for another way of sharing.
                 try {
                     startActivity(smsIntent);
                     finish();
                 } catch (ActivityNotFoundException e) {
                 }
             }
         });

         PrzyciskShare_Mail przShareMail=(PrzyciskShare_Mail) findViewById(R.id.przycisk_share_mail);
         przShareMail.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v)
             {
                 // ACTION_SEND with type text/html lets any app that accepts that type receive the
                 // text, so the choice is not limited to mail apps. As with SMS, a failed start
                 // leaves the dialog open.
                 Intent emailIntent=new Intent(Intent.ACTION_SEND);
                 emailIntent.setType("text/html");
                 emailIntent.putExtra(Intent.EXTRA_TEXT,tekstZartu);
                 try {
                     startActivity(emailIntent);
                     finish();
                 } catch (ActivityNotFoundException e) {
                 }
             }
         });
     }

    /**
     * Back closes the dialog without setting a result, so the caller gets RESULT_CANCELED; other
     * keys get the default handling.
     */
    @Override
     public boolean onKeyUp(int keyCode, KeyEvent event)
     {
         boolean res=false;
         if(keyCode==KeyEvent.KEYCODE_BACK)
             finish();
         else
             res=super.onKeyUp(keyCode, event);
         return (res);
     }
 }
