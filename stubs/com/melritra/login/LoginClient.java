// Stand-in for the social/login SDK: the client that runs a sign-in request. Sign-in reports no account here:
// no sign-in method can be tried, so an activity result is never taken as a sign-in.
package com.melritra.login;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LoginClient {
    /** Told of a sign-in's progress; only its type is used. */
    public interface c {
    }

    /** The outcome of a sign-in. */
    public static class Result {
        public enum a {
            SUCCESS,
            CANCEL,
            ERROR
        }
    }

    /** A sign-in request: how, for which permissions and app, with its PKCE values. */
    public static class Request implements Parcelable {
        public static final Parcelable.Creator<Request> CREATOR = new Parcelable.Creator<Request>() {
            @Override
            public Request createFromParcel(Parcel in) {
                Request request = new Request(LoginBehavior.valueOf(in.readString()), in.createStringArrayList(),
                        DefaultAudience.valueOf(in.readString()), in.readString(), in.readString(), in.readString(),
                        LoginTargetApp.valueOf(in.readString()), in.readString(), in.readString(), in.readString(),
                        CodeChallengeMethod.valueOf(in.readString()));
                request.g = in.readInt() != 0;
                request.k = in.readString();
                request.l = in.readInt() != 0;
                request.n = in.readInt() != 0;
                request.o = in.readInt() != 0;
                return request;
            }

            @Override
            public Request[] newArray(int size) {
                return new Request[size];
            }
        };

        public final LoginBehavior b;
        /** The permissions asked for. */
        public final Set<String> c;
        public final DefaultAudience d;
        public final String authType;
        public final String applicationId;
        public final String authId;
        public final LoginTargetApp m;
        public final String nonce;
        public final String codeVerifier;
        public final String codeChallenge;
        public final CodeChallengeMethod codeChallengeMethod;
        /** Whether this re-asks for permissions of a current sign-in. */
        public boolean g;
        public String k;
        public boolean l;
        public boolean n;
        public boolean o;

        public Request(LoginBehavior loginBehavior, Collection<String> permissions, DefaultAudience defaultAudience,
                String authType, String applicationId, String authId, LoginTargetApp targetApp, String nonce,
                String codeVerifier, String codeChallenge, CodeChallengeMethod codeChallengeMethod) {
            this.b = loginBehavior;
            this.c = Collections.unmodifiableSet(new HashSet<>(permissions == null ? Collections.<String>emptySet() : permissions));
            this.d = defaultAudience;
            this.authType = authType;
            this.applicationId = applicationId;
            this.authId = authId;
            this.m = targetApp == null ? LoginTargetApp.FACEBOOK : targetApp;
            this.nonce = nonce;
            this.codeVerifier = codeVerifier;
            this.codeChallenge = codeChallenge;
            this.codeChallengeMethod = codeChallengeMethod;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(b.name());
            List<String> permissions = new ArrayList<>(c);
            out.writeStringList(permissions);
            out.writeString(d.name());
            out.writeString(authType);
            out.writeString(applicationId);
            out.writeString(authId);
            out.writeString(m.name());
            out.writeString(nonce);
            out.writeString(codeVerifier);
            out.writeString(codeChallenge);
            out.writeString(codeChallengeMethod.name());
            out.writeInt(g ? 1 : 0);
            out.writeString(k);
            out.writeInt(l ? 1 : 0);
            out.writeInt(n ? 1 : 0);
            out.writeInt(o ? 1 : 0);
        }
    }

    /** An activity result for the sign-in's request code; returns whether it was taken. */
    public boolean j(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
