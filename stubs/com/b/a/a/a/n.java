// Stand-in for the Google Play licensing library's callback interface (LVL LicenseCheckerCallback, shipped
// obfuscated as com.b.a.a.a.n; the library cannot be had): allow, don't allow and application error.
package com.b.a.a.a;

public interface n {

	/** The licence server allowed the app. */
	void a(int reason);

	/** The licence server refused the app (or could not be asked). */
	void b(int reason);

	/** The check could not be made because of an error in the app. */
	void c(int errorCode);
}
