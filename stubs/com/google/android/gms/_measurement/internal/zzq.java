// Stand-in for the measurement SDK's app-metadata parcel (the app a measurement call is for).
// No measurement service is reached; the parcel only carries its values.
package com.google.android.gms._measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class zzq implements Parcelable {
    public static final Parcelable.Creator<zzq> CREATOR = new Parcelable.Creator<zzq>() {
        @Override
        public zzq createFromParcel(Parcel in) {
            return new zzq(in.readString(), in.readString(), in.readString(), in.readString(), in.readLong(), in.readLong(), in.readString(), in.readInt() != 0, in.readInt() != 0, in.readLong(), in.readString(), in.readLong(), in.readLong(), in.readInt(), in.readInt() != 0, in.readInt() != 0, in.readString(), (Boolean) in.readValue(null), in.readLong(), in.createStringArrayList(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public zzq[] newArray(int size) {
            return new zzq[size];
        }
    };

    public String a;
    public String b;
    public String c;
    public String d;
    public long e;
    public long f;
    public String g;
    public boolean h;
    public boolean i;
    public long j;
    public String k;
    public long l;
    public long m;
    public int n;
    public boolean o;
    public boolean p;
    public String q;
    public Boolean r;
    public long s;
    public List<String> t;
    public String u;
    public String v;
    public String w;
    public String x;

    public zzq(String a, String b, String c, String d, long e, long f, String g, boolean h, boolean i, long j, String k, long l, long m, int n, boolean o, boolean p, String q, Boolean r, long s, List<String> t, String u, String v, String w, String x) {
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
        out.writeString(a);
        out.writeString(b);
        out.writeString(c);
        out.writeString(d);
        out.writeLong(e);
        out.writeLong(f);
        out.writeString(g);
        out.writeInt(h ? 1 : 0);
        out.writeInt(i ? 1 : 0);
        out.writeLong(j);
        out.writeString(k);
        out.writeLong(l);
        out.writeLong(m);
        out.writeInt(n);
        out.writeInt(o ? 1 : 0);
        out.writeInt(p ? 1 : 0);
        out.writeString(q);
        out.writeValue(r);
        out.writeLong(s);
        out.writeStringList(t);
        out.writeString(u);
        out.writeString(v);
        out.writeString(w);
        out.writeString(x);
    }
}
