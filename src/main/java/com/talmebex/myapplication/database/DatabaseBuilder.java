package com.talmebex.myapplication.database;

import android.content.ContentValues;
import android.database.Cursor;

public abstract class DatabaseBuilder<T> { 
    /**  
     * @param c 
     * 
     * @return the object built from the current cursor row
     */ 
    public abstract T build(Cursor c); 

    /**  
     * @param t 
     * 
     * @return the column values of the given object
     */ 
    public abstract ContentValues deconstruct(T t);

}
