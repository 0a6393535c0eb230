/*
 * Shows one dictionary entry from table "tr", chosen by the row Id passed in the starting Intent,
 * and lets the user search for another word, mark the entry as a favorite, hear it spoken in
 * Turkish, or share it. onCreate reads the entry once, fills the autocomplete list with every
 * word, and wires up the listeners. A successful search does not update the screen in place.
 * Instead it starts a fresh copy of this activity with the found Id and finishes the current one.
 * The field sira holds the current Id as text and is used by the entry query, the favorite toggle
 * and Guncelle, which writes the Favori column. The "hangisi" extra is carried between restarts so
 * the switch keeps its state, and a banner ad is loaded last.
 */
package com.selrirex.ingsoz;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Activity for one dictionary entry; each instance stays tied to the single row Id it was started
 * with, and showing another word means starting a new instance.
 */
public class sozlukik extends AppCompatActivity {
    DatabaseHelper dbHelper;
    TextView kendisi, kelimesi, cesit2, UK, US, TR;
    ImageButton bul, diger, ara, altmenu, paylas, favori, konus1, konus2, konus3;
    AutoCompleteTextView auto;
    /**
     * esmaId is the row Id from the Intent and sayi the Id found by the last search. favorikontrol
     * stays 0 until a row has been read, and the share and favorite buttons treat 0 as no entry
     * loaded. favorisayisi is the stored Favori flag, and favoridegis is the value about to be
     * written.
     */
    int esmaId = 1, sayi, favorikontrol, favorisayisi, favoridegis;
    /**
     * sira is esmaId as text for the SQL on the current row; aramakontrol is assigned only when a
     * search matches at least one row, so it stays null otherwise.
     */
    String sira, aramakontrol, numara;
    /**
     * Mirrors the "hangisi" extra: 1 keeps the user on this activity and 0 belongs to sozluk; it
     * is passed along on every restart so the switch comes back in the same position.
     */
    int sayi2 = 0;
    final Context context = this;
    RelativeLayout rela1, rela2;
    Switch aSwitch;
    private AdView adView;
    private FrameLayout adContainerView;
    private TextToSpeech textToSpeech;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sozluk);

        bul = findViewById(R.id.bul2);
        diger = findViewById(R.id.diger);
        ara = findViewById(R.id.mik2);
        altmenu = findViewById(R.id.altmenu);
        favori = findViewById(R.id.favori);
        paylas = findViewById(R.id.paylas);
        UK = findViewById(R.id.UK);
        US = findViewById(R.id.US);
        TR = findViewById(R.id.TR);
        konus1 = findViewById(R.id.konus1);
        konus2 = findViewById(R.id.konus2);
        konus3 = findViewById(R.id.konus3);

        dbHelper = new DatabaseHelper(this);
            // The database is prepared before any query below; an IOException is only printed, so
            // the queries that follow still run.
            try {
                dbHelper.createDataBase();
                dbHelper.openDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bundle extras = getIntent().getExtras();
        // The Intent must carry extras, since getExtras returns null otherwise and this line
        // throws. A missing "esma" key gives 0, and no row can then pass the entry query below, so
        // favorikontrol stays 0.
        esmaId = extras.getInt("esma");
        sira = String.valueOf(esmaId);

        sayi2 = extras.getInt("hangisi");

        kendisi = findViewById(R.id.kendi);
        kelimesi = findViewById(R.id.kelime);
        cesit2 = findViewById(R.id.cesit);
        rela1 = findViewById(R.id.rela1);
        rela2 = findViewById(R.id.rela2);
        aSwitch = findViewById(R.id.mySwitch);

        // The layout holds widgets for both directions; this activity shows only rela2, the TR
        // label and the konus3 speak button, and keeps the others invisible.
        rela1.setVisibility(View.INVISIBLE);
        rela2.setVisibility(View.VISIBLE);
        UK.setVisibility(View.INVISIBLE);
        US.setVisibility(View.INVISIBLE);
        TR.setVisibility(View.VISIBLE);
        konus1.setVisibility(View.INVISIBLE);
        konus2.setVisibility(View.INVISIBLE);
        konus3.setVisibility(View.VISIBLE);

        auto = findViewById(R.id.et2);
        cesit2.setText(R.string.cesit2);

        SQLiteDatabase favoridb = dbHelper.getReadableDatabase();
        // The projection is one string holding a comma list, which SQLite places as-is in the
        // SELECT list, so all four columns come back.
        String[] gosterfav = { "Id,Kelime,Anlam,Favori" };

        // The checked state is set before the listener is attached below, so this call cannot fire
        // the listener and restart the activity.
        if (sayi2 == 1) {
            aSwitch.setChecked(true);
        } else {
            aSwitch.setChecked(false);
        }

        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches restart with "esma" 0, so the entry now on screen is dropped;
                // checked reopens this activity with hangisi 1 and unchecked opens sozluk with
                // hangisi 0.
                if (isChecked) {
                    Intent i = new Intent(getApplicationContext(), sozlukik.class);
                    sayi2 = 1;
                    i.putExtra("esma", 0);
                    i.putExtra("hangisi", sayi2);
                    startActivity(i);
                    finish();
                } else {
                    Intent i = new Intent(getApplicationContext(), sozluk.class);
                    sayi2 = 0;
                    i.putExtra("esma", 0);
                    i.putExtra("hangisi", sayi2);
                    startActivity(i);
                    finish();
                }

            }
        });

        // The selection "Id" keeps rows with a nonzero Id, rows are grouped by Id, and the HAVING
        // clause Id=sira keeps only the requested row's group, so at most one row comes back. For
        // sira "0", no row passes both tests.
        Cursor favoricursor = favoridb.query("tr", gosterfav, "Id", null, "Id", "Id=" + sira, null, null);
        if (favoricursor.getCount() != 0) {

            while (favoricursor.moveToNext()) {
                final String Esmaul = favoricursor.getString(favoricursor.getColumnIndex("Kelime"));
                final String Anlam = favoricursor.getString(favoricursor.getColumnIndex("Anlam"));
                final String Id = favoricursor.getString(favoricursor.getColumnIndex("Id"));
                final String favori2 = favoricursor.getString(favoricursor.getColumnIndex("Favori"));
                kendisi.setText(Esmaul);
                kelimesi.setText(Anlam);
                // Favori and Id are parsed as integers; a null or non-numeric value in either
                // column throws NumberFormatException here.
                favorisayisi = Integer.valueOf(favori2);
                favorikontrol = Integer.valueOf(Id);

                // A filled star marks a stored 1, and any other value gets the outline star.
                if (favorisayisi == 1) {
                    favori.setImageResource(R.drawable.stardolu);

                } else {
                    favori.setImageResource(R.drawable.star);
                }
            }
        }
        favoricursor.close();

        String[] columns = {"Id,Kelime"};

        // Reads every word for the autocomplete suggestions; the loop also overwrites numara with
        // each row's Id, but the list holds only the words.
        Cursor cursor = favoridb.query("tr", columns, null,  null, null, null,null);
        ArrayList<String> list = new ArrayList<>();

        // The adapter keeps a reference to list, so words added to it in the loop below still
        // appear in the suggestions.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.list, list); //adapter part

        while (cursor.moveToNext()) {
            final String Kelime = cursor.getString(cursor.getColumnIndex("Kelime"));
            numara = cursor.getString(cursor.getColumnIndex("Id"));
            list.add(Kelime);

        }
        auto.setAdapter(adapter);
        cursor.close();
        // Closing here means each handler below asks dbHelper for a database again before
        // querying.
        favoridb.close();

        auto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                SQLiteDatabase db = dbHelper.getReadableDatabase();
                String arama = auto.getText().toString();

                // LIKE without wildcards matches the whole typed text, ignoring ASCII case in
                // SQLite. If the table stores "kitap", typing "Kitap" matches it. When several
                // rows match, the loop leaves sayi at the last one's Id. With no match, sayi keeps
                // its earlier value, 0 in a fresh activity, and the restart below still happens.
                Cursor cursor = db.rawQuery("SELECT Id, Kelime FROM tr WHERE Kelime like ?", new String[]{arama});
                ArrayList<String> list = new ArrayList<>();

                // The adapter of "Id - word" entries replaces the suggestions only briefly, since
                // the activity finishes a few lines later.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(sozlukik.this, R.layout.list, list); //adapter part

                while (cursor.moveToNext()) {
                    final String Kelime = cursor.getString(cursor.getColumnIndex("Kelime"));
                    numara = cursor.getString(cursor.getColumnIndex("Id"));
                    list.add(numara + " - " + Kelime);
                    sayi = Integer.parseInt(numara);
                    favorikontrol = Integer.valueOf(numara);
                    aramakontrol = arama;

                }
                auto.setAdapter(adapter);
                cursor.close();
                db.close();
                // The new instance gets the found Id and the current switch state, and this one
                // finishes, so searching does not pile activities onto the back stack.
                Intent i = new Intent(getApplicationContext(), sozlukik.class);
                i.putExtra("esma", sayi);
                i.putExtra("hangisi", sayi2);
                startActivity(i);
                finish();

            }
        });

        bul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SQLiteDatabase db = dbHelper.getReadableDatabase();
                String arama = auto.getText().toString();

                // Same exact LIKE lookup as a suggestion pick; an empty box matches only rows
                // whose word is empty.
                Cursor cursor = db.rawQuery("SELECT Id, Kelime FROM tr WHERE Kelime like ?", new String[]{arama});
                ArrayList<String> list = new ArrayList<>();

                ArrayAdapter<String> adapter = new ArrayAdapter<>(sozlukik.this, R.layout.list, list); //adapter part

                while (cursor.moveToNext()) {
                    final String Kelime = cursor.getString(cursor.getColumnIndex("Kelime"));
                    numara = cursor.getString(cursor.getColumnIndex("Id"));
                    list.add(numara + " - " + Kelime);
                    sayi = Integer.parseInt(numara);
                    favorikontrol = Integer.valueOf(numara);
                    aramakontrol = arama;

                }
                auto.setAdapter(adapter);
                cursor.close();
                db.close();
                // Only a match sets aramakontrol, so an unknown word shows the not-found toast and
                // keeps the current entry instead of restarting with a stale sayi.
                if (aramakontrol == null) {
                    Toast.makeText(getApplicationContext(), R.string.not3, Toast.LENGTH_LONG).show();
                } else {
                    Intent i = new Intent(getApplicationContext(), sozlukik.class);
                    i.putExtra("esma", sayi);
                    i.putExtra("hangisi", sayi2);
                    startActivity(i);
                    finish();
                }
            }
        });

        diger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // diger opens without finishing this activity, so Back returns to the same entry.
                Intent i = new Intent(getApplicationContext(), diger.class);
                startActivity(i);
            }
        });

        altmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full-screen theme, combined with the WRAP_CONTENT width and MATCH_PARENT
                // height set below, makes the dialog a full-height side panel. Gravity LEFT pins
                // it to the left edge once wlp is applied by setAttributes.
                final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // setContentView must come before the findViewById calls below, which look up
                // views inside this dialog layout.
                dialog.setContentView(R.layout.customdialog);


                Window window = dialog.getWindow();
                WindowManager.LayoutParams wlp = window.getAttributes();

                wlp.gravity = Gravity.LEFT;
                dialog.getWindow().getAttributes().windowAnimations = R.style.CustomDialogAnimation;
                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0.5f);
                window.setAttributes(wlp);

                ImageView imageView = dialog.findViewById(R.id.imageView);
                imageView.setImageResource(R.mipmap.ic_launcher);
                ImageView imageView1 = dialog.findViewById(R.id.imageView1);
                imageView1.setImageResource(R.mipmap.ic_launcher);
                ImageView imageView2 = dialog.findViewById(R.id.imageView2);
                imageView2.setImageResource(R.mipmap.ic_launcher);
                ImageView imageView3 = dialog.findViewById(R.id.imageView3);
                imageView3.setImageResource(R.mipmap.ic_launcher);
                ImageView imageView4 = dialog.findViewById(R.id.imageView4);
                imageView4.setImageResource(R.mipmap.ic_launcher);

                Button button1 = dialog.findViewById(R.id.button1);
                button1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Each navigating button starts its target and dismisses the dialog before
                        // finish, so the dialog window does not outlive the activity.
                        Intent i = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(i);
                        dialog.dismiss();
                        finish();
                    }
                });

                Button button2 = dialog.findViewById(R.id.button2);
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same effect as unchecking the switch: sozluk opens with "esma" 0 and
                        // hangisi 0.
                        Intent i = new Intent(getApplicationContext(), sozluk.class);
                        sayi2 = 0;
                        i.putExtra("esma", 0);
                        i.putExtra("hangisi", sayi2);
                        startActivity(i);
                        dialog.dismiss();
                        finish();
                    }
                });

                Button button3 = dialog.findViewById(R.id.button3);
                button3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only closes the menu, leaving this entry on screen.
                        dialog.dismiss();
                    }
                });

                Button button4 = dialog.findViewById(R.id.button4);
                button4.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // No "esma" is passed to favoriki; hangisi 1 goes along so the switch
                        // state is kept.
                        Intent i = new Intent(getApplicationContext(), favoriki.class);
                        sayi2 = 1;
                        i.putExtra("hangisi", sayi2);
                        startActivity(i);
                        dialog.dismiss();
                        finish();
                    }
                });

                Button button5 = dialog.findViewById(R.id.button5);
                button5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Like the diger button, this keeps the activity alive under the new
                        // screen.
                        Intent i = new Intent(getApplicationContext(), diger.class);
                        startActivity(i);
                        dialog.dismiss();
                    }
                });

                dialog.show();

            }
        });

        // Initialization is asynchronous, and the Turkish locale is set only when onInit reports
        // SUCCESS. An unsupported or missing language is only logged, and later speak calls are
        // still made.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = textToSpeech.setLanguage(new Locale("tr", "TR"));
                    textToSpeech.setSpeechRate(0.0002f);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "The Language is not supported!");
                    } else {
                        Log.i("TTS", "Language Supported.");
                    }
                    Log.i("TTS", "Initialization success.");
                } else {
                    Toast.makeText(getApplicationContext(), "TTS Initialization failed!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        konus3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Speaks the headword shown in kendisi; QUEUE_FLUSH drops anything still being
                // spoken, so repeated taps restart the word instead of queueing it.
                String contentMessage = kendisi.getText().toString();
                Log.i("TTS", "button clicked: " + contentMessage);
                int speechStatus = textToSpeech.speak(contentMessage,TextToSpeech.QUEUE_FLUSH, null);
                if (speechStatus == TextToSpeech.ERROR) {
                    Log.e("TTS", "Error in converting Text to Speech!");
                }
            }
        });

        paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // favorikontrol 0 means no row was loaded in onCreate, so there is nothing to
                // share.
                if (favorikontrol == 0){
                    Toast.makeText(getApplicationContext(), R.string.not3, Toast.LENGTH_LONG).show();
                } else {
                    // The shared text is the word, a line holding one space, then the meaning,
                    // sent as plain text to whichever app the user picks.
                    String text = kendisi.getText().toString() + "\n" + " \n" +  kelimesi.getText().toString();
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                    shareIntent.setType("text/plain");
                    startActivity(shareIntent);
                }
            }
        });

        favori.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is read again from the database rather than taken from the field, so
                // each tap flips the value actually stored for sira.
                SQLiteDatabase favoridb = dbHelper.getReadableDatabase();
                Cursor favoricursor = favoridb.query("tr", gosterfav, "Id",  null, "Id", "Id=" + sira, null, null);

                if (favoricursor.getCount() != 0) {

                    while (favoricursor.moveToNext()) {
                        final String favori2 = favoricursor.getString(favoricursor.getColumnIndex("Favori"));
                        favorisayisi = Integer.valueOf(favori2);

                    }
                }
                favoricursor.close();

                favoridb.close();

                if (favorikontrol == 0){
                    Toast.makeText(getApplicationContext(), R.string.not3, Toast.LENGTH_LONG).show();
                } else {

                    // For example, a stored Favori of 1 writes "0" through Guncelle, switches to
                    // the outline star and shows not2. Any other stored value writes "1", shows
                    // the filled star and shows not1.
                    if (favorisayisi == 1){

                        favoridegis = 0;
                        String Favori = Integer.toString(favoridegis);
                        Guncelle(Favori);
                        favori.setImageResource(R.drawable.star);
                        Toast.makeText(getApplicationContext(), R.string.not2, Toast.LENGTH_SHORT).show();
                    } else {

                        favoridegis = 1;
                        String Favori = Integer.toString(favoridegis);
                        Guncelle(Favori);
                        favori.setImageResource(R.drawable.stardolu);
                        Toast.makeText(getApplicationContext(), R.string.not1, Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });

        // INITIALIZE THE GOOGLE MOBILE ADS SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // GET THE AD CONTAINER VIEW FROM THE LAYOUT
        adContainerView = findViewById(R.id.reklam);

        // CREATE AN AD VIEW
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The banner view is placed in its container here, and loadBanner sets its size and
        // requests an ad after that.
        adContainerView.addView(adView);

        // LOAD A BANNER AD
        loadBanner();
    }

    // CREATE A BANNER AD
    private void loadBanner() {
        // Builds a default request and sets the ad size before loadAd, because an AdView needs its
        // size before it can load.
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    // DETERMINE THE BANNER AD SIZE
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        return AdSize.SMART_BANNER;
    }

    /**
     * Writes the given Favori value to the row whose Id equals sira, the same row read in
     * onCreate. If no row has that Id, the update changes nothing.
     */
    private void Guncelle(String Favori) {
        SQLiteDatabase atDatabase = dbHelper.getWritableDatabase();
        ContentValues degerler = new ContentValues();
        degerler.put("Favori", Favori);
        // sira is bound as a parameter here, not joined into the SQL text as in the entry queries.
        atDatabase.update("tr", degerler, "Id=?", new String[]{String.valueOf(sira)});
        atDatabase.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any speech in progress and releases the engine; the null check covers an activity
        // destroyed before onCreate reached the engine setup.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }
}
