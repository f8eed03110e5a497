/*
 * Represents each login-related request as its own nested subtype of one abstract base, so the
 * code handling a request can branch on its runtime type and read the data that type carries.
 * Requests with no data are singletons reached through INSTANCE and compare by identity. Every
 * data-carrying subtype keeps its values in final fields set once in the constructor, and
 * overrides equals, hashCode and toString over all of those fields, so two requests built from
 * equal values are equal. Constructors reject null for every reference field except the Register
 * password, which may be null.
 */
package com.fensalin.singlite.function.login.viewmodel;

import androidx.fragment.app.Fragment;

import app.login.GoogleLoginHolder;
import app.login.LineLoginHolder;
import app.data.CountryInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import analytics.FacebookLoginHelper;

/**
 * Abstract root with no fields or behaviour of its own; everything a request carries lives in the
 * nested subtype.
 */
public abstract class LoginIntent {
    /**
     * Takes a marker argument that is never read, only to give outside code a route to the private
     * no-argument constructor; passing null is enough.
     */
    public LoginIntent(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Private, so the nested subtypes reach it through super() while any other caller has to go
     * through the marker overload.
     */
    private LoginIntent() {
    }

    /**
     * Bundles the three sign-in helper objects into one request; all three are required and are
     * stored by reference, not copied.
     */
    public static final class InitLogin extends LoginIntent {
        private final GoogleLoginHolder googleHolder;
        private final FacebookLoginHelper facebookHolder;
        private final LineLoginHolder lineHolder;

        public final FacebookLoginHelper getFacebookHolder() {
            return facebookHolder;
        }

        public final GoogleLoginHolder getGoogleHolder() {
            return googleHolder;
        }

        public final LineLoginHolder getLineHolder() {
            return lineHolder;
        }

        public InitLogin(GoogleLoginHolder googleHolder, FacebookLoginHelper facebookHolder, LineLoginHolder lineHolder) {
            super();
            // Every holder is checked before any field is assigned, so a null argument throws with
            // that parameter's name and no partly filled request is created.
            Intrinsics.checkNotNullParameter(googleHolder, "googleHolder");
            Intrinsics.checkNotNullParameter(facebookHolder, "facebookHolder");
            Intrinsics.checkNotNullParameter(lineHolder, "lineHolder");
            this.googleHolder = googleHolder;
            this.facebookHolder = facebookHolder;
            this.lineHolder = lineHolder;
        }

        @Override
        public String toString() {
            // The text is labelled InitLoginHolder, which differs from the class name, so search
            // logs for that label.
            return "InitLoginHolder(googleHolder=" + this.googleHolder + ", facebookHolder=" + this.facebookHolder + ", " + "lineHolder=" + this.lineHolder + ')';
        }

        @Override
        public int hashCode() {
            // Folds the three field hashes in declaration order with multiplier 31, so requests
            // that are equal by equals get equal hashes; int overflow simply wraps.
            int result = this.googleHolder.hashCode();
            result = result * 31 + this.facebookHolder.hashCode();
            result = result * 31 + this.lineHolder.hashCode();
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof com.fensalin.singlite.function.login.viewmodel.LoginIntent.InitLogin)) {
                return false;
            }
            com.fensalin.singlite.function.login.viewmodel.LoginIntent.InitLogin that = (com.fensalin.singlite.function.login.viewmodel.LoginIntent.InitLogin) other;
            // !(x ^ true) is just x, so this is true only when all three holders match under
            // Intrinsics.areEqual, which compares through each holder's own equals.
            return !(Intrinsics.areEqual(this.googleHolder, that.googleHolder) ^ true) && !(Intrinsics.areEqual(this.facebookHolder, that.facebookHolder) ^ true) && !(Intrinsics.areEqual(this.lineHolder, that.lineHolder) ^ true);
        }
    }

    /**
     * Carries no data, so the single INSTANCE stands for every such request and equality falls
     * back to identity from Object.
     */
    public static final class LoginByLine extends LoginIntent {
        public static final com.fensalin.singlite.function.login.viewmodel.LoginIntent.LoginByLine INSTANCE = new com.fensalin.singlite.function.login.viewmodel.LoginIntent.LoginByLine();

        private LoginByLine() {
            super();
        }
    }

    /**
     * Holds a new password and its confirmation exactly as given; this class does not compare the
     * two, so any match check belongs to whatever handles the request.
     */
    public static final class SetPassword extends LoginIntent {
        private final String password;
        private final String confirmPassword;

        public final String getConfirmPassword() {
            return confirmPassword;
        }

        public final String getPassword() {
            return password;
        }

        public SetPassword(String password, String confirmPassword) {
            super();
            // Empty strings pass; only null is rejected here.
            Intrinsics.checkNotNullParameter(password, "password");
            Intrinsics.checkNotNullParameter(confirmPassword, "confirmPassword");
            this.password = password;
            this.confirmPassword = confirmPassword;
        }

        @Override
        public String toString() {
            return "SetPassword(password=" + this.password + ", confirmPassword=" + this.confirmPassword + ')';
        }

        @Override
        public int hashCode() {
            // Worked example: for password "a" and confirmation "b" the hash is 97 * 31 + 98 =
            // 3105.
            int result = this.password.hashCode();
            result = result * 31 + this.confirmPassword.hashCode();
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof com.fensalin.singlite.function.login.viewmodel.LoginIntent.SetPassword)) {
                return false;
            }
            com.fensalin.singlite.function.login.viewmodel.LoginIntent.SetPassword that = (com.fensalin.singlite.function.login.viewmodel.LoginIntent.SetPassword) other;
            // True only when both strings match under Intrinsics.areEqual; field order matters, so
            // swapping password and confirmation gives a different request.
            return !(Intrinsics.areEqual(this.password, that.password) ^ true) && !(Intrinsics.areEqual(this.confirmPassword, that.confirmPassword) ^ true);
        }
    }

    /**
     * Carries a phone number and password plus three options; retry, from and type are stored as
     * given, with no range check in this class.
     */
    public static final class Login extends LoginIntent {
        private final String phone;
        private final String password;
        private final boolean retry;
        private final int from;
        private final int type;

        public final int getFrom() {
            return from;
        }

        public final String getPassword() {
            return password;
        }

        public final String getPhone() {
            return phone;
        }

        public final boolean getRetry() {
            return retry;
        }

        public final int getType() {
            return type;
        }

        public Login(String phone, String password, boolean retry, int from, int type) {
            super();
            // phone and password must be non-null; the three options are primitives and need no
            // check.
            Intrinsics.checkNotNullParameter(phone, "phone");
            Intrinsics.checkNotNullParameter(password, "password");
            this.phone = phone;
            this.password = password;
            this.retry = retry;
            this.from = from;
            this.type = type;
        }

        // Bits set in mask select the defaults: retry = false, from = 0, type = 1.
        public Login(String phone, String password, boolean retry, int from, int type, int mask, DefaultConstructorMarker marker) {
            // Worked example: mask 8 with from 5 stores from 0 while retry and type pass through;
            // mask 28 (4 + 8 + 16) replaces all three, and phone and password are passed on
            // unchanged whatever the mask holds.
            this(phone, password, (mask & 4) != 0 ? false : retry, (mask & 8) != 0 ? 0 : from, (mask & 16) != 0 ? 1 : type);
        }

        @Override
        public String toString() {
            return "Login(phone=" + this.phone + ", password=" + this.password + ", retry=" + this.retry + ", from=" + this.from + ", " + "type=" + this.type + ')';
        }

        @Override
        public int hashCode() {
            // Worked example: phone "1", password "2", retry true, from 0, type 1 gives 49, then
            // 1569, 48640, 1507840 and finally 46743041.
            int result = this.phone.hashCode();
            result = result * 31 + this.password.hashCode();
            boolean v = this.retry;
            if (v) {
                v = true;
            }
            // A true retry adds 1 and a false one adds 0 to the running hash.
            result = result * 31 + (v ? 1 : 0);
            result = result * 31 + this.from;
            result = result * 31 + this.type;
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof com.fensalin.singlite.function.login.viewmodel.LoginIntent.Login)) {
                return false;
            }
            com.fensalin.singlite.function.login.viewmodel.LoginIntent.Login that = (com.fensalin.singlite.function.login.viewmodel.LoginIntent.Login) other;
            // All five fields must match, the strings by Intrinsics.areEqual and the primitives by
            // ==; otherwise the method falls through to false.
            if (!(Intrinsics.areEqual(this.phone, that.phone) ^ true) && !(Intrinsics.areEqual(this.password, that.password) ^ true) && this.retry == that.retry && this.from == that.from && this.type == that.type) {
                return true;
            }
            return false;
        }
    }

    /**
     * Data-free request; compare against INSTANCE or test the type, since there is no equals
     * override.
     */
    public static final class Cancel extends LoginIntent {
        public static final com.fensalin.singlite.function.login.viewmodel.LoginIntent.Cancel INSTANCE = new com.fensalin.singlite.function.login.viewmodel.LoginIntent.Cancel();

        private Cancel() {
            super();
        }
    }

    /**
     * Unlike the singleton LoginByGoogle and LoginByLine, this request carries a Fragment, which
     * it holds as a strong reference for as long as the request object is reachable.
     */
    public static final class LoginByFacebook extends LoginIntent {
        private final Fragment context;

        public final Fragment getContext() {
            return context;
        }

        public LoginByFacebook(Fragment context) {
            super();
            // A null Fragment is rejected with the parameter name "context".
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }

        @Override
        public String toString() {
            return "LoginByFacebook(context=" + this.context + ')';
        }

        @Override
        public int hashCode() {
            return this.context.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof com.fensalin.singlite.function.login.viewmodel.LoginIntent.LoginByFacebook)) {
                return false;
            }
            com.fensalin.singlite.function.login.viewmodel.LoginIntent.LoginByFacebook that = (com.fensalin.singlite.function.login.viewmodel.LoginIntent.LoginByFacebook) other;
            // Equal only when the two Fragments are equal by Fragment's own equals.
            return !(Intrinsics.areEqual(this.context, that.context) ^ true);
        }
    }

    /**
     * Carries only the new password; unlike SetPassword there is no confirmation field.
     */
    public static final class ResetPassword extends LoginIntent {
        private final String password;

        public final String getPassword() {
            return this.password;
        }

        public ResetPassword(String password) {
            super();
            // Only null is rejected; an empty password is accepted as is.
            Intrinsics.checkNotNullParameter(password, "password");
            this.password = password;
        }

        @Override
        public String toString() {
            return "ResetPassword(password=" + this.password + ')';
        }

        @Override
        public int hashCode() {
            return this.password.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof com.fensalin.singlite.function.login.viewmodel.LoginIntent.ResetPassword)) {
                return false;
            }
            com.fensalin.singlite.function.login.viewmodel.LoginIntent.ResetPassword that = (com.fensalin.singlite.function.login.viewmodel.LoginIntent.ResetPassword) other;
            return !(Intrinsics.areEqual(this.password, that.password) ^ true);
        }
    }

    public static final class Dismiss extends LoginIntent {
        /**
         * Another data-free singleton, kept separate from Cancel so the two can be handled
         * differently.
         */
        public static final com.fensalin.singlite.function.login.viewmodel.LoginIntent.Dismiss INSTANCE = new com.fensalin.singlite.function.login.viewmodel.LoginIntent.Dismiss();

        private Dismiss() {
            super();
        }
    }

    public static final class LoginByGoogle extends LoginIntent {
        /**
         * Takes no arguments, so whatever this sign-in path needs is not carried by the request
         * itself.
         */
        public static final com.fensalin.singlite.function.login.viewmodel.LoginIntent.LoginByGoogle INSTANCE = new com.fensalin.singlite.function.login.viewmodel.LoginIntent.LoginByGoogle();

        private LoginByGoogle() {
            super();
        }
    }

    /**
     * The one subtype whose field may be null; its constructor does no null check.
     */
    public static final class Register extends LoginIntent {
        private final String password;

        public final String getPassword() {
            return password;
        }

        public Register(String password) {
            super();
            this.password = password;
        }

        public Register() {
            // Passes mask 1, so the password is ignored and stored as null; Register() therefore
            // equals new Register(null).
            this((String) null, 1, (DefaultConstructorMarker) null);
        }

        // Bit 1 of mask selects the default password (null).
        public Register(String password, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : password);
        }

        @Override
        public String toString() {
            return "Register(password=" + this.password + ')';
        }

        @Override
        public int hashCode() {
            // A null password hashes to 0, which keeps hashCode consistent with equals for
            // Register().
            return this.password == null ? 0 : this.password.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof com.fensalin.singlite.function.login.viewmodel.LoginIntent.Register)) {
                return false;
            }
            com.fensalin.singlite.function.login.viewmodel.LoginIntent.Register that = (com.fensalin.singlite.function.login.viewmodel.LoginIntent.Register) other;
            // Intrinsics.areEqual treats two nulls as equal and a null against a non-null as
            // unequal.
            return !(Intrinsics.areEqual(this.password, that.password) ^ true);
        }
    }

    /**
     * Reports, as a single flag, whether a login attempt finished successfully.
     */
    public static final class MarkLoginComplete extends LoginIntent {
        private final boolean success;

        public final boolean getSuccess() {
            return success;
        }

        public MarkLoginComplete(boolean success) {
            super();
            this.success = success;
        }

        @Override
        public String toString() {
            return "MarkLoginComplete(success=" + this.success + ')';
        }

        @Override
        public int hashCode() {
            boolean v = this.success;
            if (v) {
                v = true;
            }
            // Gives 1 for true and 0 for false, so the two possible requests hash differently.
            return v ? 1 : 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof com.fensalin.singlite.function.login.viewmodel.LoginIntent.MarkLoginComplete)) {
                return false;
            }
            com.fensalin.singlite.function.login.viewmodel.LoginIntent.MarkLoginComplete that = (com.fensalin.singlite.function.login.viewmodel.LoginIntent.MarkLoginComplete) other;
            return this.success == that.success;
        }
    }

    /**
     * Holds a token string; nothing checks its format, only that it is non-null.
     */
    public static final class UpdateAccessToken extends LoginIntent {
        private final String accessToken;

        public final String getAccessToken() {
            return accessToken;
        }

        public UpdateAccessToken(String accessToken) {
            super();
            Intrinsics.checkNotNullParameter(accessToken, "accessToken");
            this.accessToken = accessToken;
        }

        @Override
        public String toString() {
            return "UpdateAccessToken(accessToken=" + this.accessToken + ')';
        }

        @Override
        public int hashCode() {
            return this.accessToken.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof com.fensalin.singlite.function.login.viewmodel.LoginIntent.UpdateAccessToken)) {
                return false;
            }
            com.fensalin.singlite.function.login.viewmodel.LoginIntent.UpdateAccessToken that = (com.fensalin.singlite.function.login.viewmodel.LoginIntent.UpdateAccessToken) other;
            return !(Intrinsics.areEqual(this.accessToken, that.accessToken) ^ true);
        }
    }

    /**
     * Wraps a CountryInfo; equality and hashing rely entirely on CountryInfo's own equals and
     * hashCode.
     */
    public static final class UpdateCountry extends LoginIntent {
        private final CountryInfo country;

        public final CountryInfo getCountry() {
            return this.country;
        }

        public UpdateCountry(CountryInfo country) {
            super();
            Intrinsics.checkNotNullParameter(country, "country");
            this.country = country;
        }

        @Override
        public String toString() {
            return "UpdateCountry(country=" + this.country + ')';
        }

        @Override
        public int hashCode() {
            return this.country.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof com.fensalin.singlite.function.login.viewmodel.LoginIntent.UpdateCountry)) {
                return false;
            }
            com.fensalin.singlite.function.login.viewmodel.LoginIntent.UpdateCountry that = (com.fensalin.singlite.function.login.viewmodel.LoginIntent.UpdateCountry) other;
            return !(Intrinsics.areEqual(this.country, that.country) ^ true);
        }
    }

    /**
     * Carries an invite code string; an empty code is allowed since only null is rejected.
     */
    public static final class UpdateInviteCode extends LoginIntent {
        private final String code;

        public final String getCode() {
            return this.code;
        }

        public UpdateInviteCode(String code) {
            super();
            Intrinsics.checkNotNullParameter(code, "code");
            this.code = code;
        }

        @Override
        public String toString() {
            return "UpdateInviteCode(code=" + this.code + ')';
        }

        @Override
        public int hashCode() {
            return this.code.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof com.fensalin.singlite.function.login.viewmodel.LoginIntent.UpdateInviteCode)) {
                return false;
            }
            com.fensalin.singlite.function.login.viewmodel.LoginIntent.UpdateInviteCode that = (com.fensalin.singlite.function.login.viewmodel.LoginIntent.UpdateInviteCode) other;
            return !(Intrinsics.areEqual(this.code, that.code) ^ true);
        }
    }

    /**
     * Carries a single checked flag; requests with the same flag are equal, and the hash is 1 or
     * 0.
     */
    public static final class TickProtocol extends LoginIntent {
        private final boolean checked;

        public final boolean getChecked() {
            return checked;
        }

        public TickProtocol(boolean checked) {
            super();
            this.checked = checked;
        }

        @Override
        public String toString() {
            return "TickProtocol(checked=" + this.checked + ')';
        }

        @Override
        public int hashCode() {
            boolean v = this.checked;
            if (v) {
                v = true;
            }
            return v ? 1 : 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof com.fensalin.singlite.function.login.viewmodel.LoginIntent.TickProtocol)) {
                return false;
            }
            com.fensalin.singlite.function.login.viewmodel.LoginIntent.TickProtocol that = (com.fensalin.singlite.function.login.viewmodel.LoginIntent.TickProtocol) other;
            return this.checked == that.checked;
        }
    }

    /**
     * Data-free singleton with identity equality, like the others without fields.
     */
    public static final class Verify extends LoginIntent {
        public static final com.fensalin.singlite.function.login.viewmodel.LoginIntent.Verify INSTANCE = new com.fensalin.singlite.function.login.viewmodel.LoginIntent.Verify();

        private Verify() {
            super();
        }
    }

    /**
     * Pairs a phone number with an insertDb flag; both take part in equality, so the same number
     * with a different flag is a different request.
     */
    public static final class UpdatePhoneNum extends LoginIntent {
        private final String phoneNumber;
        private final boolean insertDb;

        public final boolean getInsertDb() {
            return insertDb;
        }

        public final String getPhoneNumber() {
            return phoneNumber;
        }

        public UpdatePhoneNum(String phoneNumber, boolean insertDb) {
            super();
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            this.phoneNumber = phoneNumber;
            this.insertDb = insertDb;
        }

        @Override
        public String toString() {
            return "UpdatePhoneNum(phoneNumber=" + this.phoneNumber + ", insertDb=" + this.insertDb + ')';
        }

        @Override
        public int hashCode() {
            int result = this.phoneNumber.hashCode();
            boolean v = this.insertDb;
            if (v) {
                v = true;
            }
            // Worked example: number "1" with insertDb true hashes to 49 * 31 + 1 = 1520.
            result = result * 31 + (v ? 1 : 0);
            return result;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof com.fensalin.singlite.function.login.viewmodel.LoginIntent.UpdatePhoneNum)) {
                return false;
            }
            com.fensalin.singlite.function.login.viewmodel.LoginIntent.UpdatePhoneNum that = (com.fensalin.singlite.function.login.viewmodel.LoginIntent.UpdatePhoneNum) other;
            return !(Intrinsics.areEqual(this.phoneNumber, that.phoneNumber) ^ true) && this.insertDb == that.insertDb;
        }
    }

    /**
     * Data-free singleton; like the others, its INSTANCE is created when the class is loaded.
     */
    public static final class Refresh extends LoginIntent {
        public static final com.fensalin.singlite.function.login.viewmodel.LoginIntent.Refresh INSTANCE = new com.fensalin.singlite.function.login.viewmodel.LoginIntent.Refresh();

        private Refresh() {
            super();
        }
    }

}
