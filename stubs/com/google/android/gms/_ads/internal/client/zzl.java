// Stand-in for the mobile-ads SDK's ad request parcel. No ad is shown by this stand-in;
// the parcel only carries its values between the app's ad code and its binder stubs.
package com.google.android.gms._ads.internal.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class zzl implements Parcelable {
    public static final Parcelable.Creator<zzl> CREATOR = new Parcelable.Creator<zzl>() {
        @Override
        public zzl createFromParcel(Parcel in) {
            return new zzl(in.readInt(), in.readLong(), in.readBundle(zzl.class.getClassLoader()), in.readInt(), in.createStringArrayList(), in.readInt() != 0, in.readInt(), in.readInt() != 0, in.readString(), in.readString(), in.readString(), in.readString(), in.readBundle(zzl.class.getClassLoader()), in.readBundle(zzl.class.getClassLoader()), in.createStringArrayList(), in.readString(), in.readString(), in.readInt() != 0, in.readString(), in.readInt(), in.readString(), in.createStringArrayList(), in.readString(), in.readString());
        }

        @Override
        public zzl[] newArray(int size) {
            return new zzl[size];
        }
    };

    public int a;
    public long b;
    public Bundle c;
    public int d;
    public List<String> e;
    public boolean f;
    public int g;
    public boolean h;
    public String i;
    public String j;
    public String k;
    public String l;
    public Bundle m;
    public Bundle n;
    public List<String> o;
    public String p;
    public String q;
    public boolean r;
    public String s;
    public int t;
    public String u;
    public List<String> v;
    public String w;
    public String x;

    public zzl(int a, long b, Bundle c, int d, List<String> e, boolean f, int g, boolean h, String i, String j, String k, String l, Bundle m, Bundle n, List<String> o, String p, String q, boolean r, String s, int t, String u, List<String> v, String w, String x) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(a);
        out.writeLong(b);
        out.writeBundle(c);
        out.writeInt(d);
        out.writeStringList(e);
        out.writeInt(f ? 1 : 0);
        out.writeInt(g);
        out.writeInt(h ? 1 : 0);
        out.writeString(i);
        out.writeString(j);
        out.writeString(k);
        out.writeString(l);
        out.writeBundle(m);
        out.writeBundle(n);
        out.writeStringList(o);
        out.writeString(p);
        out.writeString(q);
        out.writeInt(r ? 1 : 0);
        out.writeString(s);
        out.writeInt(t);
        out.writeString(u);
        out.writeStringList(v);
        out.writeString(w);
        out.writeString(x);
    }
}
