/*
 * Activity that shows the canceladora layout and logs the data URI of the Intent that started it,
 * under the APPLOG tag: an error entry when no URI came, otherwise an info entry with the URI
 * text.
 */
package com.belnofen.onedroid;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

public class Atividade_Cancelar extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.canceladora);
        Intent intent = getIntent();
        Uri uridata = intent.getData();
        if (uridata == null) {
            Log.e("APPLOG", "NAO RECEBEU ");
            return;
        } else {
            Log.i("APPLOG", "RECEBEU RESPOSTA " + uridata.toString());

        }
    }


}
