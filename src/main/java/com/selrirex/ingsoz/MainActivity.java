/*
 * Runs the start screen of a word lookup app. On creation it opens the bundled database through
 * DatabaseHelper and fills two AutoCompleteTextViews with every Kelime from the tr and eng tables.
 * Picking a suggestion, pressing a find button or the keyboard search key looks up the typed
 * word's Id and launches sozlukik (tr) or sozluk (eng) with extras "esma" (the Id) and "hangisi"
 * (sayi2), then finishes this activity. Two cards slide sideways to switch between the rela1 and
 * rela2 panels, and sayi2 records which panel is showing. A side dialog opens other screens.
 * Consent and banner ads are set up with the User Messaging Platform and the Mobile Ads SDK.
 */
package com.selrirex.ingsoz;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Registers as the listener of the animation played on img; all three callbacks at the end of the
 * class are empty.
 */
public class MainActivity extends AppCompatActivity implements Animation.AnimationListener {
	private CardView mycard1, mycard2;
	RelativeLayout rela1, rela2;
		private AdView adView;
	DatabaseHelper dbHelper;
	Animation animation;
	ImageButton bul, ara, altmenu, bul2, ara2;
	ImageView img;
	/**
	 * width is the screen width in pixels and gelis is 45% of it, the card slide distance. sayi
	 * holds the Id of the last row a search cursor read. favorikontrol is written only by the two
	 * find buttons, and only when a row matches; it starts at 0.
	 */
	int width, gelis, sayi, favorikontrol;
	/**
	 * Id text of the last row read by any cursor loop in this class, shared by all handlers.
	 */
	String numara;
	/**
	 * 0 while the rela1 panel shows and 1 while rela2 shows; every launch passes it as the
	 * "hangisi" extra.
	 */
	int sayi2 = 0;
	AutoCompleteTextView auto, auto2;
	/**
	 * Captured so the anonymous listeners below can build intents and dialogs without qualifying
	 * the outer instance.
	 */
	final Context context = this;
	private ConsentInformation consentInformation;
private ConsentForm consentForm;
		private FrameLayout adContainerView;
@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		final SharedPreferences pref = getSharedPreferences("xmlFile", MODE_PRIVATE);
		final SharedPreferences.Editor edit = pref.edit();

		// Marks this request as not for a user under the age of consent.
		ConsentRequestParameters params = new ConsentRequestParameters.Builder()
			.setTagForUnderAgeOfConsent(false)
			.build();

		consentInformation = UserMessagingPlatform.getConsentInformation(this);
		// Asynchronous. The success callback loads a form only when one is available. The failure
		// callback does nothing, so the screen carries on without a consent form.
		consentInformation.requestConsentInfoUpdate(
			this,
			params,
			new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
					@Override
					public void onConsentInfoUpdateSuccess() {
						if (consentInformation.isConsentFormAvailable()) {
							loadForm();
						}
					}
				},
			new ConsentInformation.OnConsentInfoUpdateFailureListener() {
					@Override
					public void onConsentInfoUpdateFailure(FormError formError) {
					}
				});

		bul = findViewById(R.id.bul);
		ara = findViewById(R.id.mik);
		bul2 = findViewById(R.id.bul2);
		ara2 = findViewById(R.id.mik2);
		img = findViewById(R.id.oklar);
		mycard1 = findViewById(R.id.bankcardId);
		mycard2 = findViewById(R.id.bankcardId2);
		rela1 = findViewById(R.id.rela1);
		rela2 = findViewById(R.id.rela2);

		altmenu = findViewById(R.id.altmenu);
		// Loads the animscreen animation and plays it on img, with this activity as its listener.
		animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animscreen);
		animation.setAnimationListener(this);
		img.startAnimation(animation);
		dbHelper = new DatabaseHelper(this);
		// createDataBase must run before openDataBase. An IOException is only printed, and
		// onCreate carries on to the queries below.
		try {
			dbHelper.createDataBase();
			dbHelper.openDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		width = size.x; 
		// Integer math with the multiply done first, e.g. width 1080 gives 1080*45/100 = 486
		// pixels.
		gelis = width * 45 / 100;
		// Slides both cards back to translationX 0 over 1000 ms, shows rela1, hides rela2 and sets
		// sayi2 to 0 so later searches send hangisi 0.
		mycard1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ObjectAnimator animation = ObjectAnimator.ofFloat(mycard1, "translationX", 0);
				animation.setDuration(1000);
				animation.start();
				ObjectAnimator animation3 = ObjectAnimator.ofFloat(mycard2, "translationX", -0);
				animation3.setDuration(1000);
				animation3.start();
				rela1.setVisibility(View.VISIBLE);
				rela2.setVisibility(View.INVISIBLE);
				sayi2 = 0;
			}
		});
		// Moves mycard1 right by gelis and mycard2 left by gelis over 1000 ms, e.g. +486 and -486
		// on a 1080-pixel screen. It then shows rela2 and sets sayi2 to 1.
		mycard2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ObjectAnimator animation = ObjectAnimator.ofFloat(mycard1, "translationX", gelis);
				animation.setDuration(1000);
				animation.start();
				ObjectAnimator animation3 = ObjectAnimator.ofFloat(mycard2, "translationX", -gelis);
				animation3.setDuration(1000);
				animation3.start();
				rela2.setVisibility(View.VISIBLE);
				rela1.setVisibility(View.INVISIBLE);
				sayi2 = 1;
			}
		});

		auto2 = findViewById(R.id.et2);
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// The column list is passed as one string "Id,Kelime", which SQLite reads as two columns.
		// Every row is read in table order and its Kelime becomes a suggestion, so numara ends
		// holding the last row's Id.
		Cursor cursor = db.query("tr", new String[]{"Id,Kelime"}, null, null, null, null, null);
		final ArrayList<String> list = new ArrayList<String>();
		final ArrayAdapter adapter = new ArrayAdapter(this, R.layout.list, list);
		while (cursor.moveToNext()) {
			String name = cursor.getString(cursor.getColumnIndex("Kelime"));
			numara = cursor.getString(cursor.getColumnIndex("Id"));
			list.add(name);
		}
		auto2.setAdapter(adapter);
		cursor.close();
		// Closes the database after filling the list; each handler below reopens it with
		// getReadableDatabase.
		db.close();

		// Runs when a suggestion is chosen. The text is used as a LIKE pattern with no wildcards,
		// so it matches only the whole word (ASCII case ignored). If several rows match, sayi ends
		// with the last one's Id; if none match, sayi keeps its earlier value. The suggestion
		// adapter is replaced with "Id - Kelime" entries before sozlukik is started with esma=sayi
		// and hangisi=sayi2.
		auto2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					SQLiteDatabase db = dbHelper.getReadableDatabase();
					Cursor cursor = db.rawQuery("SELECT Id, Kelime FROM tr WHERE Kelime like ?", new String[]{auto2.getText().toString()});
					final ArrayList<String> list = new ArrayList<String>();
					final ArrayAdapter adapter = new ArrayAdapter(MainActivity.this, R.layout.list, list);
					while (cursor.moveToNext()) {
						String name = cursor.getString(cursor.getColumnIndex("Kelime"));
						numara = cursor.getString(cursor.getColumnIndex("Id"));
						list.add(numara + " - " + name);
						// Integer.parseInt throws NumberFormatException if an Id value is not an
						// integer.
						sayi = Integer.parseInt(numara);
					}
					auto2.setAdapter(adapter);
					cursor.close();
					db.close();
					Intent intent = new Intent(context, sozlukik.class);
					intent.putExtra("esma", sayi);
					intent.putExtra("hangisi", sayi2);
					startActivity(intent);
					finish();
				}
			});

		// Same lookup as the suggestion handler, but it also stores the Id in favorikontrol. While
		// favorikontrol is 0 it shows the not3 toast and stays on this screen. For example, a word
		// with Id 42 sets it to 42 and opens sozlukik with esma 42.
		bul2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					SQLiteDatabase db = dbHelper.getReadableDatabase();
					Cursor cursor = db.rawQuery("SELECT Id, Kelime FROM tr WHERE Kelime like ?", new String[]{auto2.getText().toString()});
					final ArrayList<String> list = new ArrayList<String>();
					final ArrayAdapter adapter = new ArrayAdapter(MainActivity.this, R.layout.list, list);
					while (cursor.moveToNext()) {
						String name = cursor.getString(cursor.getColumnIndex("Kelime"));
						numara = cursor.getString(cursor.getColumnIndex("Id"));
						list.add(numara + " - " + name);
						sayi = Integer.parseInt(numara);
						favorikontrol = Integer.valueOf(numara);
					}
					auto2.setAdapter(adapter);
					cursor.close();
					db.close();
					if (favorikontrol == 0) {
						Toast.makeText(getApplicationContext(), R.string.not3, Toast.LENGTH_LONG).show();
					} else {
						Intent intent = new Intent(context, sozlukik.class);
						intent.putExtra("esma", sayi);
						intent.putExtra("hangisi", sayi2);
						startActivity(intent);
						finish();
					}
				}
			});
		// Reacts only to IME_ACTION_SEARCH and returns true to consume it; any other action
		// returns false so default handling runs. There is no favorikontrol check here, so it
		// always launches sozlukik.
		auto2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					if (actionId == EditorInfo.IME_ACTION_SEARCH) {
						SQLiteDatabase db = dbHelper.getReadableDatabase();
						Cursor cursor = db.rawQuery("SELECT Id, Kelime FROM tr WHERE Kelime like ?", new String[]{auto2.getText().toString()});
						final ArrayList<String> list = new ArrayList<String>();
						final ArrayAdapter adapter = new ArrayAdapter(MainActivity.this, R.layout.list, list);
						while (cursor.moveToNext()) {
							String name = cursor.getString(cursor.getColumnIndex("Kelime"));
							numara = cursor.getString(cursor.getColumnIndex("Id"));
							list.add(numara + " - " + name);
							sayi = Integer.parseInt(numara);
						}
						auto2.setAdapter(adapter);
						cursor.close();
						db.close();
						Intent intent = new Intent(context, sozlukik.class);
						intent.putExtra("esma", sayi);
						intent.putExtra("hangisi", sayi2);
						startActivity(intent);
						finish();
						return true;
					}
					return false;
				}
			});

		// Fills the second field from the eng table the same way the tr list is filled above.
		auto = findViewById(R.id.et);
		SQLiteDatabase dbeng = dbHelper.getReadableDatabase();
		Cursor cursoreng = dbeng.query("eng", new String[]{"Id,Kelime"}, null, null, null, null, null);
		final ArrayList<String> listeng = new ArrayList<String>();
		final ArrayAdapter adapteeng = new ArrayAdapter(this, R.layout.list, listeng);
		while (cursoreng.moveToNext()) {
			String name = cursoreng.getString(cursoreng.getColumnIndex("Kelime"));
			numara = cursoreng.getString(cursoreng.getColumnIndex("Id"));
			listeng.add(name);

		}
		auto.setAdapter(adapteeng);
		cursoreng.close();
		dbeng.close();

		// Mirrors the tr suggestion handler but queries the eng table and launches sozluk.
		auto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					SQLiteDatabase dbeng = dbHelper.getReadableDatabase();
					Cursor cursorend = dbeng.rawQuery("SELECT Id, Kelime FROM eng WHERE Kelime like ?", new String[]{auto.getText().toString()});
					final ArrayList<String> listeng = new ArrayList<String>();
					final ArrayAdapter adaptereng = new ArrayAdapter(MainActivity.this, R.layout.list, listeng);
					while (cursorend.moveToNext()) {
						String name = cursorend.getString(cursorend.getColumnIndex("Kelime"));
						numara = cursorend.getString(cursorend.getColumnIndex("Id"));
						listeng.add(numara + " - " + name);
						sayi = Integer.parseInt(numara);
					}
					auto.setAdapter(adaptereng);
					cursorend.close();
					dbeng.close();
					Intent intent = new Intent(context, sozluk.class);
					intent.putExtra("esma", sayi);
					intent.putExtra("hangisi", sayi2);
					startActivity(intent);
					finish();
				}
			});
		// Mirrors bul2 against the eng table. The not3 toast shows while favorikontrol is 0;
		// otherwise sozluk is launched.
		bul.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					SQLiteDatabase dbeng = dbHelper.getReadableDatabase();
					Cursor cursorend = dbeng.rawQuery("SELECT Id, Kelime FROM eng WHERE Kelime like ?", new String[]{auto.getText().toString()});
					final ArrayList<String> listeng = new ArrayList<String>();
					final ArrayAdapter adaptereng = new ArrayAdapter(MainActivity.this, R.layout.list, listeng);
					while (cursorend.moveToNext()) {
						String name = cursorend.getString(cursorend.getColumnIndex("Kelime"));
						numara = cursorend.getString(cursorend.getColumnIndex("Id"));
						listeng.add(numara + " - " + name);
						sayi = Integer.parseInt(numara);
						favorikontrol = Integer.valueOf(numara);
					}
					auto.setAdapter(adaptereng);
					cursorend.close();
					dbeng.close();
					if (favorikontrol == 0) {
						Toast.makeText(getApplicationContext(), R.string.not3, Toast.LENGTH_LONG).show();
					} else {
						Intent intent = new Intent(context, sozluk.class);
						intent.putExtra("esma", sayi);
						intent.putExtra("hangisi", sayi2);
						startActivity(intent);
						finish();
					}
				}
			});
		// Mirrors the tr search-key handler against the eng table and launches sozluk.
		auto.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					if (actionId == EditorInfo.IME_ACTION_SEARCH) {
						SQLiteDatabase dbeng = dbHelper.getReadableDatabase();
						Cursor cursorend = dbeng.rawQuery("SELECT Id, Kelime FROM eng WHERE Kelime like ?", new String[]{auto.getText().toString()});
						final ArrayList<String> listeng = new ArrayList<String>();
						final ArrayAdapter adaptereng = new ArrayAdapter(MainActivity.this, R.layout.list, listeng);
						while (cursorend.moveToNext()) {
							String name = cursorend.getString(cursorend.getColumnIndex("Kelime"));
							numara = cursorend.getString(cursorend.getColumnIndex("Id"));
							listeng.add(numara + " - " + name);
							sayi = Integer.parseInt(numara);
						}
						auto.setAdapter(adaptereng);
						cursorend.close();
						dbeng.close();
						Intent intent = new Intent(context, sozluk.class);
						intent.putExtra("esma", sayi);
						intent.putExtra("hangisi", sayi2);
						startActivity(intent);
						finish();
						return true;
					}
					return false;
				}
			});

		// Opens a menu dialog. The theme is fullscreen, but the window is narrowed to WRAP_CONTENT
		// width and MATCH_PARENT height with LEFT gravity, so it shows as a side panel over a
		// background dimmed to 50%. Back or a touch outside closes it.
		altmenu.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen); 
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.customdialog);
					Window window = dialog.getWindow();
					WindowManager.LayoutParams wlp = window.getAttributes();
					wlp.gravity = Gravity.LEFT;

					// Sets the slide style directly on the window attributes before the dialog is
					// shown.
					dialog.getWindow().getAttributes().windowAnimations = R.style.CustomDialogAnimation;
					dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT); 
					dialog.setCancelable(true);
					dialog.setCanceledOnTouchOutside(true); 
					window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
					window.setDimAmount(0.5f);
					window.setAttributes(wlp);

					ImageView imageview = dialog.findViewById(R.id.imageView);
					imageview.setImageResource(R.mipmap.ic_launcher);
					ImageView imageview1 = dialog.findViewById(R.id.imageView1);
					imageview1.setImageResource(R.mipmap.ic_launcher);
					ImageView imageview2 = dialog.findViewById(R.id.imageView2);
					imageview2.setImageResource(R.mipmap.ic_launcher);
					ImageView imageview3 = dialog.findViewById(R.id.imageView3);
					imageview3.setImageResource(R.mipmap.ic_launcher); 
					ImageView imageview4 = dialog.findViewById(R.id.imageView4);
					imageview4.setImageResource(R.mipmap.ic_launcher); 

					// Starts a new MainActivity and finishes this one, which resets all field
					// state and reloads both lists.
					Button digerbutton = dialog.findViewById(R.id.button1);
					digerbutton.setOnClickListener(new Button.OnClickListener() {
							@Override
							public void onClick(View view) {
								Intent intent = new Intent(context, MainActivity.class);
								startActivity(intent);
								finish();
								dialog.dismiss();
							}
						});

					// Opens sozluk at esma 0 and forces hangisi to 0, whichever panel is showing.
					Button sozlukbutton = dialog.findViewById(R.id.button2);
					sozlukbutton.setOnClickListener(new Button.OnClickListener() {
							@Override
							public void onClick(View view) {
								Intent intent = new Intent(context, sozluk.class);
								sayi2 = 0;
								intent.putExtra("esma", 0);
								intent.putExtra("hangisi", sayi2);
								startActivity(intent);
								finish();
								dialog.dismiss();
							}
						});

					// Opens sozlukik at esma 0 with hangisi 1.
					Button sozlukbutton2 = dialog.findViewById(R.id.button3);
					sozlukbutton2.setOnClickListener(new Button.OnClickListener() {
							@Override
							public void onClick(View view) {
								Intent intent = new Intent(context, sozlukik.class);
								sayi2 = 1;
								intent.putExtra("esma", 0);
								intent.putExtra("hangisi", sayi2);
								startActivity(intent);
								finish();
								dialog.dismiss();
							}
						});

					// Opens favori with only the hangisi extra, set to 0.
					Button favoributton = dialog.findViewById(R.id.button4);
					favoributton.setOnClickListener(new Button.OnClickListener() {
							@Override
							public void onClick(View view) {
								Intent intent = new Intent(context, favori.class);
								sayi2 = 0;
								intent.putExtra("hangisi", sayi2);
								startActivity(intent);
								finish();
								dialog.dismiss();
							}
						});

					// Opens diger without finishing this activity, so Back returns here with the
					// dialog already dismissed.
					Button digerbutton2 = dialog.findViewById(R.id.button5);
					digerbutton2.setOnClickListener(new Button.OnClickListener() {
							@Override
							public void onClick(View view) {
								Intent intent = new Intent(context, diger.class);
								startActivity(intent);
								dialog.dismiss();
							}
						});
					dialog.show();

				}
			});
		// Initialization runs in the background with an empty callback; loadBanner below does not
		// wait for it.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus) {}
			});
		AdRequest adRequest = new AdRequest.Builder().build();
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus) {}
			});
		// The banner AdView is built in code and placed in the reklam container. Its ad unit id
		// and size must both be set before loadAd, which loadBanner does.
		adContainerView = findViewById(R.id.reklam);
adView = new AdView(this);
adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
adContainerView.addView(adView);
loadBanner();

	}

/**
 * Builds a fresh request, applies the size from getAdSize, then loads the ad.
 */
private void loadBanner() {
	AdRequest adRequest =
		new AdRequest.Builder().build();

	AdSize adSize = getAdSize();
	adView.setAdSize(adSize);

	// Start loading the ad in the background.
	adView.loadAd(adRequest);
}

/**
 * Always returns AdSize.SMART_BANNER, which scales to the screen width.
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
		 * On a successful load it stores the form and shows it only while consent status is
		 * REQUIRED. Dismissal calls loadForm again, so the form keeps reappearing until the status
		 * changes. After that a fresh form is still loaded and stored but not shown. Load failures
		 * are ignored.
		 */
		public void loadForm() {
			UserMessagingPlatform.loadConsentForm(
				this,
				new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
						@Override
						public void onConsentFormLoadSuccess(ConsentForm consentForm) {
							MainActivity.this.consentForm = consentForm;
							if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED){
								consentForm.show(
									MainActivity.this,
									new ConsentForm.OnConsentFormDismissedListener() {
										@Override
										public void onConsentFormDismissed(@Nullable FormError formError) {
											if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED){
												
											}
											loadForm();
										}
									}
								);
							}
						}
					},
				new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
						@Override
						public void onConsentFormLoadFailure(FormError formError) {
						}
					}
			);
		}

	/**
	 * The animation started on img needs no follow-up, so these callbacks do nothing.
	 */
	public void onAnimationStart(Animation animation) {
	}
	public void onAnimationRepeat(Animation animation) {
	}
	public void onAnimationEnd(Animation a) {


	}
}
