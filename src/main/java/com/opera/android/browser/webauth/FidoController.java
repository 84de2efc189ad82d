package com.opera.android.browser.webauth;
public class FidoController { }
