package activity

import androidx.appcompat.app.AppCompatActivity

/** The base of every screen: an AppCompatActivity (fragments, ViewModels and LiveData through its lifecycle). */
open class BaseActivity : AppCompatActivity()
