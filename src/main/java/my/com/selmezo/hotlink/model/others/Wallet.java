/*
 * One balance entry for an account, with a name, integer type and section codes, an expiry, and a
 * balance. WalletGroup collects entries like this in a list. Expiry and balance are kept as text,
 * exactly as they were set.
 */
package my.com.selmezo.hotlink.model.others;

import java.io.Serializable;

public class Wallet implements Serializable {
	private static final long serialVersionUID = 3990700215976655769L;

	public enum Type {
		MINUTES, UNITS, RM
	}

	private String walletName;
	/**
	 * Stored as a plain int; nothing in this class converts it to or from the Type enum below.
	 */
	private int walletType;
	private int walletSection;
	private String expiry;
	/**
	 * Kept as a String with no parsing, so any number formatting or arithmetic is left to the
	 * caller.
	 */
	private String balance;
	private String walletInfoText;

	public String getBalance() {
		return this.balance;
	}

	public String getExpiry() {
		return this.expiry;
	}

	public String getWalletInfoText() {
		return this.walletInfoText;
	}

	public String getWalletName() {
		return this.walletName;
	}

	public int getWalletSection() {
		return this.walletSection;
	}

	public int getWalletType() {
		return this.walletType;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setExpiry(String expiry) {
		this.expiry = expiry;
	}

	public void setWalletInfoText(String walletInfoText) {
		this.walletInfoText = walletInfoText;
	}

	public void setWalletName(String walletName) {
		this.walletName = walletName;
	}

	public void setWalletSection(int walletSection) {
		this.walletSection = walletSection;
	}

	public void setWalletType(int walletType) {
		this.walletType = walletType;
	}

	@Override
	public String toString() {
		// Builds a multi-line, tab-indented form for logging. It leaves out walletInfoText.
		return "\nWallet{\n" + "\twalletName='" + this.walletName + '\'' + ", \n" + "\twalletType=" + this.walletType
				+ ", \n" + "\twalletSection=" + this.walletSection + ", \n" + "\texpiry=" + this.expiry + ", \n"
				+ "\tbalance='" + this.balance + '\'' + '\n' + '}';
	}
}
