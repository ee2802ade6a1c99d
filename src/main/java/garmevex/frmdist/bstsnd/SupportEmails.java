/*
 * Immutable pair of support addresses; both fields are set once in the constructor.
 */
package garmevex.frmdist.bstsnd;

/**
 * The support address, and the one for users with an active purchase.
 */
public final class SupportEmails {
    public final String supportEmail;
    public final String supportEmailVip;

    public SupportEmails(String supportEmail, String supportEmailVip) {
        this.supportEmail = supportEmail;
        this.supportEmailVip = supportEmailVip;
    }
}
