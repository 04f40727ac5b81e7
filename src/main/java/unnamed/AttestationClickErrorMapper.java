/*
 * Turns a failure into a fixed marker string, first passing the Throwable to the error reporter
 * when the click-attestation reporting flag is on.
 */
package unnamed;

public final class AttestationClickErrorMapper implements ResultMapper {
    public static final ResultMapper INSTANCE = new AttestationClickErrorMapper();

    @Override
    public final Object apply(final Object o) {
        Throwable error = (Throwable) o;
        if (AdFlags.clickAttestationErrorReporting.get().booleanValue())
            AdServices.instance.errorReporter.report(error, "prepareClickUrl.attestation1");
        return "failure_click_attok";
    }
}
