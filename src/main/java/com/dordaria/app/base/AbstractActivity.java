package com.dordaria.app.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The root of the app's activities (AndroidX activity with fragment support).
 */
public abstract class AbstractActivity extends AppCompatActivity {
}
