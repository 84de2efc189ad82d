// Stand-in for the mobile-ads SDK's ad size parcel. No ad is shown by this stand-in;
// the parcel only carries its values between the app's ad code and its binder stubs.
package com.google.android.gms._ads.internal.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzq implements Parcelable {
    public static final Parcelable.Creator<zzq> CREATOR = new Parcelable.Creator<zzq>() {
        @Override
        public zzq createFromParcel(Parcel in) {
            return new zzq(in.readString(), in.readInt(), in.readInt(), in.readInt() != 0, in.readInt(), in.readInt(), in.createTypedArray(zzq.CREATOR), in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public zzq[] newArray(int size) {
            return new zzq[size];
        }
    };

    public String a;
    public int b;
    public int c;
    public boolean d;
    public int e;
    public int f;
    public zzq[] g;
    public boolean h;
    public boolean i;
    public boolean j;
    public boolean k;
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean o;

    /** A blank size. */
    public zzq() {
        this("", 0, 0, false, 0, 0, null, false, false, false, false, false, false, false, false);
    }

    /** The size of one or more banner sizes: their names joined by "|", the first one's dp and pixel size, and each as a size of its own when there are several. */
    public zzq(android.content.Context context, unnamed.BannerSize[] sizes) {
        this();
        StringBuilder names = new StringBuilder();
        for (unnamed.BannerSize size : sizes) {
            if (names.length() > 0) {
                names.append('|');
            }
            names.append(size.name);
        }
        float density = context.getResources().getDisplayMetrics().density;
        this.a = names.toString();
        this.b = sizes[0].height;
        this.c = (int) (sizes[0].height * density);
        this.e = sizes[0].width;
        this.f = (int) (sizes[0].width * density);
        if (sizes.length > 1) {
            this.g = new zzq[sizes.length];
            for (int index = 0; index < sizes.length; index++) {
                this.g[index] = new zzq(context, new unnamed.BannerSize[] {sizes[index]});
            }
        }
    }

    public zzq(String a, int b, int c, boolean d, int e, int f, zzq[] g, boolean h, boolean i, boolean j, boolean k, boolean l, boolean m, boolean n, boolean o) {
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
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
        out.writeInt(b);
        out.writeInt(c);
        out.writeInt(d ? 1 : 0);
        out.writeInt(e);
        out.writeInt(f);
        out.writeTypedArray(g, flags);
        out.writeInt(h ? 1 : 0);
        out.writeInt(i ? 1 : 0);
        out.writeInt(j ? 1 : 0);
        out.writeInt(k ? 1 : 0);
        out.writeInt(l ? 1 : 0);
        out.writeInt(m ? 1 : 0);
        out.writeInt(n ? 1 : 0);
        out.writeInt(o ? 1 : 0);
    }
}
