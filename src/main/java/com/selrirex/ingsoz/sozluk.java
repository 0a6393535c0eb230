/*
 * Shows one dictionary entry from the eng table and lets the user search, hear, share and
 * favourite it. onCreate reads a row Id from the "esma" extra and a mode flag from "hangisi", then
 * loads that row through DatabaseHelper. It also fills an autocomplete list with every Kelime.
 * Searching, picking a suggestion or flipping the switch never changes the screen in place: each
 * starts a new activity with a new Id or mode and finishes this one. Fields such as sira, sayi and
 * favorikontrol are shared between onCreate and its listeners, and Guncelle writes the favourite
 * flag back for the row named by sira.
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
import android.text.Html;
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
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class sozluk extends AppCompatActivity {
    ImageButton bul, diger, altmenu, ara, favori,paylas;
    /**
     * sayi holds the Id of the last search match, and sayi2 is the mode flag sent as "hangisi" (0
     * for this screen, 1 for sozlukik). favorisayisi is the Favori value of the shown row, and
     * favorikontrol is its Id, left at 0 when no row was loaded.
     */
    int sayi, sayi2, favorisayisi, favorikontrol, favoridegis;
    /**
     * Overwritten in onCreate by the "esma" extra, so the 1 here is never used for a query.
     */
    int esmaId = 1;
    /**
     * sira is esmaId as a string, used in every query and update for the shown row; aramakontrol
     * is set only when a search found at least one row.
     */
    String numara, sira, aramakontrol;
    DatabaseHelper dbHelper;
    TextView kendisi, kelimesi, cesit, UK, US, TR;
    AutoCompleteTextView auto;
    RelativeLayout rela1, rela2;
    ImageButton konus1, konus2, konus3;
    Switch aSwitch;
    private TextToSpeech textToSpeech, textToSpeech2;
    final Context context = this;
    /**
     * Stays null until the load callback delivers an ad, and is reset to null if loading fails.
     */
    private InterstitialAd mInterstitialAd;
    private FrameLayout adContainerView;

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sozluk);
        bul = findViewById(R.id.bul);//bul
        diger = findViewById(R.id.diger);//diğer
        altmenu = findViewById(R.id.altmenu);//altmenüyü açmaya yarayacak
        ara = findViewById(R.id.mik);
        favori = findViewById(R.id.favori);
        paylas = findViewById(R.id.paylas);
        UK = findViewById(R.id.UK);
        US = findViewById(R.id.US);
        TR = findViewById(R.id.TR);
        konus1 = findViewById(R.id.konus1);
        konus2 = findViewById(R.id.konus2);
        konus3 = findViewById(R.id.konus3);


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load runs in the background; the callbacks below only store or clear the ad, and
        // showing it is left to the search button.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i("ControlsProviderService", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("ControlsProviderService", loadAdError.toString());
                        mInterstitialAd = null;
                    }
                });

        dbHelper = new DatabaseHelper(this);
        try {
            // The database has to be created and opened before any query below; an IOException is
            // only printed, and onCreate goes on regardless.
            dbHelper.createDataBase();
            dbHelper.openDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Bundle anahtar = getIntent().getExtras();
        // Bundle.getInt returns 0 when "esma" is missing, and the switch and menu paths
        // deliberately pass 0 to open the screen with no word.
        esmaId = anahtar.getInt("esma");
        sira = String.valueOf(esmaId);

        sayi2 = getIntent().getExtras().getInt("hangisi");

        kendisi = findViewById(R.id.kendi);//gözükecekler
        kelimesi = findViewById(R.id.kelime);
        cesit = findViewById(R.id.cesit);
        rela1 = findViewById(R.id.rela1);
        rela2 = findViewById(R.id.rela2);
        aSwitch = findViewById(R.id.mySwitch);
        rela1.setVisibility(View.VISIBLE);
        rela2.setVisibility(View.INVISIBLE);
        //toggle ilk konumu
        UK.setVisibility(View.VISIBLE);
        US.setVisibility(View.VISIBLE);
        TR.setVisibility(View.INVISIBLE);
        konus1.setVisibility(View.VISIBLE);
        konus2.setVisibility(View.VISIBLE);
        konus3.setVisibility(View.INVISIBLE);
        //auto initial
        auto = findViewById(R.id.et);
        cesit.setText(R.string.cesit);

        // The switch is set before its listener is attached further down, so this initial state
        // does not trigger the relaunch logic.
        if (sayi2 == 0) {
            aSwitch.setChecked(false);
        } else {
            aSwitch.setChecked(true);
        } ////////////////////////bütün mantık bunun üzerine
        SQLiteDatabase db1 = dbHelper.getReadableDatabase();
        // A single string holding comma-separated names still works, because SQLite's query
        // builder joins the column array with commas into the SELECT list.
        String colums[] = {"Id,Kelime,Anlam,Favori"};////////////////gözükecekler
        // Flipping the switch relaunches in the other mode with "esma" 0: on goes to sozlukik with
        // hangisi 1, off reopens this class with hangisi 0.
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Intent t = new Intent(getApplicationContext(), sozlukik.class);
                    sayi2 = 1;
                    t.putExtra("esma", 0);
                    t.putExtra("hangisi", sayi2);
                    startActivity(t);
                    finish();
                } else {
                    Intent t = new Intent(getApplicationContext(), sozluk.class);
                    sayi2 = 0;
                    t.putExtra("esma", 0);
                    t.putExtra("hangisi", sayi2);
                    startActivity(t);
                    finish();
                }
            }
        });//////mantık burda biter

        // This builds SELECT Id,Kelime,Anlam,Favori FROM eng WHERE Id GROUP BY Id HAVING Id=sira,
        // giving the one row whose Id equals esmaId. For example, esma 42 loads row 42. With esma
        // 0 the WHERE Id clause drops any zero Id, so nothing loads and favorikontrol stays 0.
        Cursor curs = db1.query("eng", colums, "Id", null, "Id", "Id" + "=" + sira, null, null);

        if (curs.getCount() != 0) {
            while (curs.moveToNext()) {
                String esmalar = curs.getString(curs.getColumnIndex("Kelime"));
                String anlam = curs.getString(curs.getColumnIndex("Anlam"));
                String id = curs.getString(curs.getColumnIndex("Id"));
                String esya = curs.getString(curs.getColumnIndex("Favori"));
                kendisi.setText(esmalar);
                // Anlam is rendered as HTML, and two line breaks are added after it.
                kelimesi.setText(Html.fromHtml(anlam+"<br/><br/>"));
                // Favori is stored as text and parsed here; 1 shows the filled star and any other
                // value the empty one.
                favorisayisi = Integer.valueOf(esya);
                favorikontrol = Integer.valueOf(id);
                if (favorisayisi == 1) {
                    favori.setImageResource(R.drawable.stardolu);
                } else {
                    favori.setImageResource(R.drawable.star);
                }
            }
        }
        curs.close();

        //auto complete kelimeleri
        Cursor curs1 = db1.query("eng", new String[]{"Id,Kelime"}, null, null, null, null, null);
        final ArrayList<String> list = new ArrayList<>();//////////////////////auto için
        // The adapter wraps the same list object, so words added in the loop below still appear;
        // it filters them as the user types.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.list, list);/////"list" "view list olacak anlamına geliyor
        while (curs1.moveToNext()) {
            String esmalar = curs1.getString(curs1.getColumnIndex("Kelime"));
            numara = curs1.getString(curs1.getColumnIndex("Id"));
            list.add(esmalar);
        }
        auto.setAdapter(adapter);
        curs1.close();
        // Closes the read connection; later listeners ask dbHelper for a new one each time.
        db1.close();

        //listeden kelime clicklendiğinde yapacakları

        auto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                SQLiteDatabase db2 = dbHelper.getReadableDatabase();
                String arama = auto.getText().toString();
                // LIKE with no wildcards matches the whole word, ignoring ASCII case, so "Apple"
                // finds "apple".
                Cursor cursa = db2.rawQuery("SELECT Id, Kelime FROM eng WHERE Kelime like ?", new String[]{arama});
                final ArrayList<String> liste = new ArrayList<>();//////////////////////auto için
                final ArrayAdapter<String> adapterr = new ArrayAdapter<String>(sozluk.this, R.layout.list, liste);/////"list" "view list olacak anlamına geliyor
                while (cursa.moveToNext()) {
                    String essmalar = cursa.getString(cursa.getColumnIndex("Kelime"));
                    numara = cursa.getString(cursa.getColumnIndex("Id"));
                    liste.add(numara + " - " + essmalar);
                    // When several rows match, each pass overwrites sayi, so the last matching
                    // row's Id is the one opened. If nothing matches, sayi keeps its earlier
                    // value, 0 on a fresh activity.
                    sayi = Integer.parseInt(numara);
                    favorikontrol = Integer.valueOf(numara);////favori butonu disable için
                    aramakontrol = arama;
                }
                auto.setAdapter(adapterr);
                cursa.close();
                db2.close();
                Intent intent = new Intent(getApplicationContext(), sozluk.class);
                intent.putExtra("esma", sayi);
                intent.putExtra("hangisi", sayi2);
                startActivity(intent);
                finish();
            }
        });
        // The search button runs the same lookup as a suggestion click, but checks for no match
        // first and may show an interstitial.
        bul.setOnClickListener(new View.OnClickListener() {//bul butonu ile yaptığında
            @Override
            public void onClick(View view) {
                SQLiteDatabase db13 = dbHelper.getReadableDatabase();
                String arama = auto.getText().toString();
                Cursor cursa = db13.rawQuery("SELECT Id, Kelime FROM eng WHERE Kelime like ?", new String[]{arama});
                final ArrayList<String> liste = new ArrayList<>();//////////////////////auto için
                final ArrayAdapter<String> adapterr = new ArrayAdapter<String>(sozluk.this, R.layout.list, liste);/////"list" "view list olacak anlamına geliyor
                while (cursa.moveToNext()) {
                    String essmalar = cursa.getString(cursa.getColumnIndex("Kelime"));
                    numara = cursa.getString(cursa.getColumnIndex("Id"));
                    liste.add(numara + " - " + essmalar);
                    sayi = Integer.parseInt(numara);
                    favorikontrol = Integer.valueOf(numara);////favori butonu için
                    aramakontrol = arama;
                }
                auto.setAdapter(adapterr);
                cursa.close();
                db13.close();
                // aramakontrol is only assigned inside the loop, so null here means no row matched
                // the typed text, and the not3 message is shown instead of navigating.
                if (aramakontrol == null) {
                    Toast.makeText(getApplicationContext(), R.string.not3, Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), sozluk.class);
                    intent.putExtra("esma", sayi);
                    intent.putExtra("hangisi", sayi2);
                    startActivity(intent);
                    // The interstitial is tried only when the Id on screen is a multiple of 10;
                    // for example, a search made from word 20 qualifies, but one from word 21 does
                    // not. The ad is shown after the new screen starts and before this one
                    // finishes.
                    if(esmaId % 10 == 0) {
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(sozluk.this);
                        } else {
                            Log.d("TAG", "The interstitial ad wasn't ready yet.");

                        }
                    }
                    finish();
                }

            }
        });

        // Opens diger on top of this screen without finishing it, so Back returns here.
        diger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent t = new Intent(getApplicationContext(), diger.class);
                startActivity(t);

            }
        });

        altmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The side menu is a full-screen-themed dialog, shrunk below to content width and
                // full height and pinned to the left edge.
                final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.customdialog);
                // The attributes are edited here and applied again with setAttributes at the end,
                // so the left gravity takes effect.
                WindowManager.LayoutParams wlmp = dialog.getWindow().getAttributes();
                wlmp.gravity = Gravity.LEFT;

                dialog.getWindow().getAttributes().windowAnimations = R.style.CustomDialogAnimation;

                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                // Dims the screen behind the menu to half brightness; this needs FLAG_DIM_BEHIND,
                // which is added just above.
                dialog.getWindow().setDimAmount(0.5f);
                dialog.getWindow().setAttributes(wlmp);

                final ImageView imageView = dialog.findViewById(R.id.imageView);
                imageView.setImageResource(R.mipmap.ic_launcher);
                final ImageView imageView1 = dialog.findViewById(R.id.imageView1);
                imageView1.setImageResource(R.mipmap.ic_launcher);
                final ImageView imageView2 = dialog.findViewById(R.id.imageView2);
                imageView2.setImageResource(R.mipmap.ic_launcher);
                final ImageView imageView3 = dialog.findViewById(R.id.imageView3);
                imageView3.setImageResource(R.mipmap.ic_launcher);
                final ImageView imageView4 = dialog.findViewById(R.id.imageView4);
                imageView4.setImageResource(R.mipmap.ic_launcher);


                Button button = dialog.findViewById(R.id.button1);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Goes back to MainActivity and finishes this screen.
                        Intent t = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(t);
                        finish();
                        dialog.dismiss();
                    }
                });
                Button button1 = dialog.findViewById(R.id.button2);
                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                Button button2 = dialog.findViewById(R.id.button3);
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Does the same as turning the switch on: opens sozlukik with no word, in
                        // mode 1.
                        Intent t = new Intent(getApplicationContext(), sozlukik.class);
                        sayi2 = 1;
                        t.putExtra("esma", 0);
                        t.putExtra("hangisi", sayi2);
                        startActivity(t);
                        finish();
                        dialog.dismiss();
                    }
                });
                Button button3 = dialog.findViewById(R.id.button4);
                button3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the favori screen in mode 0 and finishes this one.
                        Intent t = new Intent(getApplicationContext(), favori.class);
                        sayi2 = 0;
                        t.putExtra("hangisi", sayi2);
                        startActivity(t);
                        finish();
                        dialog.dismiss();
                    }
                });
                Button button4 = dialog.findViewById(R.id.button5);
                button4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Like the diger button, this keeps this screen in the back stack.
                        Intent t = new Intent(getApplicationContext(), diger.class);
                        startActivity(t);
                        dialog.dismiss();
                    }
                });


                dialog.show();
            }
        });

        //sesli okuma
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {

                    int result = textToSpeech.setLanguage(Locale.UK);
                    textToSpeech.setSpeechRate(0.0002f);

                    // A missing or unsupported locale is only logged; the engine still exists, and
                    // speak calls can still run.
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
        textToSpeech2 = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {

                    int result = textToSpeech2.setLanguage(Locale.US);
                    textToSpeech2.setSpeechRate(0.0002f);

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
        konus1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = kendisi.getText().toString();
                Log.i("TTS", "button clicked: " + text);
                // QUEUE_FLUSH drops anything still queued, so repeated taps restart the word.
                // Calls made before onInit completes return ERROR and are only logged.
                int speechStatus = textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);

                if (speechStatus == TextToSpeech.ERROR) {
                    Log.e("TTS", "Error in converting Text to Speech!");
                }
            }
        });
        konus2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = kendisi.getText().toString();
                Log.i("TTS", "button clicked: " + text);
                // Speaks the same word as konus1 through the US engine.
                int speechStatus = textToSpeech2.speak(text, TextToSpeech.QUEUE_FLUSH, null);

                if (speechStatus == TextToSpeech.ERROR) {
                    Log.e("TTS", "Error in converting Text to Speech!");
                }
            }
        });

        paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An Id of 0 means no word was loaded, so there is nothing to share.
                if (favorikontrol == 0) {
                    Toast.makeText(getApplicationContext(), R.string.not3, Toast.LENGTH_LONG).show();
                } else {
                    // The word, a blank line, then its meaning, as sozlukik shares it.
                    String text = kendisi.getText().toString() + "\n" + " \n" + kelimesi.getText().toString();
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }
            }
        });


        // Toggles the favourite flag of the shown row, re-reading it from the database first so
        // the stored value decides the new state.
        favori.setOnClickListener(new View.OnClickListener() {////favori
            @Override
            public void onClick(View view) {

                SQLiteDatabase db1 = dbHelper.getReadableDatabase();
                String colums[] = {"Id,Kelime,Anlam,Favori"};
                Cursor curs = db1.query("eng", colums, "Id", null, "Id", "Id" + "=" + sira, null, null);
                if (curs.getCount() != 0) {
                    while (curs.moveToNext()) {
                        String id = curs.getString(curs.getColumnIndex("Id"));
                        String esya = curs.getString(curs.getColumnIndex("Favori"));
                        favorikontrol = Integer.valueOf(id);
                        favorisayisi = Integer.valueOf(esya);
                    }
                }
                curs.close();
                db1.close();
                // With esma 0 the query returns no rows, favorikontrol keeps 0, and no update is
                // made.
                if (favorikontrol == 0) {
                    Toast.makeText(getApplicationContext(), R.string.not3, Toast.LENGTH_LONG).show();
                }
                else if (favorisayisi == 1) {
                    favoridegis = 0;
                    String text = Integer.toString(favoridegis);
                    Guncelle(text);
                    favori.setImageResource(R.drawable.star);
                    Toast.makeText(getApplicationContext(), R.string.not2, Toast.LENGTH_SHORT).show();
                } else {
                    favoridegis = 1;
                    String text = Integer.toString(favoridegis);
                    Guncelle(text);
                    favori.setImageResource(R.drawable.stardolu);
                    Toast.makeText(getApplicationContext(), R.string.not1, Toast.LENGTH_SHORT).show();
                }
            }
        });
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The banner view is built in code and placed into the reklam container, and then
        // loadBanner gives it a size and starts the request.
        adContainerView = findViewById(R.id.reklam);

// Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        adContainerView.addView(adView);

        loadBanner();
    }

    /**
     * The ad size and unit Id must be set on the AdView before loadAd is called, so the size is
     * applied first.
     */
    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder()
                        .build();

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

// Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Reads the display metrics but returns SMART_BANNER in every case, which sizes the banner to
     * the screen width.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        return AdSize.SMART_BANNER;
    }

    /**
     * Writes the given "0" or "1" text into Favori for the row whose Id is sira, using a bound
     * parameter, then closes the writable handle.
     */
    private void Guncelle(String favoridegis) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Favori", favoridegis);
        database.update("eng", values, "Id=?", new String[]{String.valueOf(sira)});
        database.close();
    }

    // Don't forget to shutdown text to speech onDestroy
    @Override
    public void onDestroy() {
        // Each engine that was created is stopped and shut down, which releases its connection to
        // the speech service when the activity goes away.
        super.onDestroy();
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        if (textToSpeech2 != null) {
            textToSpeech2.stop();
            textToSpeech2.shutdown();
        }
    }
}
