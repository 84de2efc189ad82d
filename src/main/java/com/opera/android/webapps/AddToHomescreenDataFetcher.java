package com.opera.android.webapps;
public class AddToHomescreenDataFetcher { }
