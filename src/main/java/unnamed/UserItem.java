/*
 * Plain holder for the vault user: the constructor copies the six values in order into public
 * fields, and callers read and change them directly with no checks.
 */
package unnamed;

/** The vault user, one row of FileVaultHelper's tabUser (the PIN is its column "passwrod"). */
public class UserItem {
    public int id;
    public String pin;
    public String question;
    public String answer;
    public String email;
    public String forgotPin;

    public UserItem(int id, String pin, String question, String answer, String email, String forgotPin) {
        this.id = id;
        this.pin = pin;
        this.question = question;
        this.answer = answer;
        this.email = email;
        this.forgotPin = forgotPin;
    }
}
