/*
 * Lists the words of one table whose Favori column is 1 and hands a tapped word's Id to an entry
 * screen. onCreate copies the bundled database if it is missing, reads Id and Kelime pairs into
 * two parallel lists, shows one list in the ListView and keeps the other for the click handler. A
 * subclass changes tablo and sozlukekrani in its constructor, which runs before onCreate, so both
 * fields must only be read from onCreate on.
 */
package com.selrirex.ingsoz;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Favourites of table "eng": the words whose Favori is 1. A tapped word opens sozluk on its Id as
 * "esma", with the "hangisi" this screen received.
 */
public class favori extends AppCompatActivity {
    String tablo = "eng";
    Class<?> sozlukekrani = sozluk.class;
    DatabaseHelper dbHelper;
    int sayi2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favori);
        // Bundle.getInt gives 0 when "hangisi" is absent; the value is passed on to the entry
        // screen unchanged.
        sayi2 = getIntent().getExtras().getInt("hangisi");

        dbHelper = new DatabaseHelper(this);
        try {
            dbHelper.createDataBase();
            dbHelper.openDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(tablo, new String[]{"Id", "Kelime"}, "Favori = ?", new String[]{"1"}, null, null, null);
        // Both lists grow in step, so a row's position in the ListView is also its index here; the
        // list is final because the click listener captures it.
        final ArrayList<Person> kisiler = new ArrayList<>();
        ArrayList<String> kelimeler = new ArrayList<>();
        while (cursor.moveToNext()) {
            Person kisi = new Person(cursor.getString(0), cursor.getString(1));
            kisiler.add(kisi);
            kelimeler.add(kisi.getyazilar());
        }
        cursor.close();
        db.close();

        ListView liste = findViewById(R.id.liste);
        liste.setAdapter(new ArrayAdapter<>(this, R.layout.list, kelimeler));
        liste.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(getApplicationContext(), sozlukekrani);
                // The value from getsayilar() goes through Integer.parseInt, so it must be a
                // decimal integer string or this throws NumberFormatException.
                i.putExtra("esma", Integer.parseInt(kisiler.get(position).getsayilar()));
                i.putExtra("hangisi", sayi2);
                startActivity(i);
                finish();
            }
        });
    }
}
