// Stand-in for the sign-in library's account credential (Google's GoogleAccountCredential): sign-in is a
// service the app can't reach, so this only holds the chosen account and opens the framework's chooser.
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;

public class AppRepository {
    public static final String ACCOUNT_TYPE = "com.google";

    public final Context context;
    public final ArrayList<String> scopes;
    public Account account;
    public String accountName;

    public AppRepository(Context context, Collection<String> scopes) {
        this.context = context;
        this.scopes = new ArrayList<>(scopes);
    }

    public static AppRepository createCredential(Context context, Collection<String> scopes) {
        return new AppRepository(context, scopes);
    }

    public AppRepository setSelectedAccountName(String name) {
        accountName = name;
        account = name == null ? null : new Account(name, ACCOUNT_TYPE);
        return this;
    }

    public Intent newChooseAccountIntent() {
        return AccountManager.newChooseAccountIntent(account, null, new String[]{ACCOUNT_TYPE},
                true, null, null, null, null);
    }
}
