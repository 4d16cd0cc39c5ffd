/*
 * A set of Wallet entries sharing one info text. It is Serializable, and Wallet is too, so the
 * whole group can be serialized if the list implementation supports it.
 */
package my.com.selmezo.hotlink.model.others;

import java.io.Serializable;
import java.util.List;

public class WalletGroup implements Serializable {
	private static final long serialVersionUID = 7882568704297162413L;
	private List<Wallet> details;
	private String walletInfoText;

	public List<Wallet> getDetails() {
		return this.details;
	}

	public String getWalletInfoText() {
		return this.walletInfoText;
	}

	public void setDetails(List<Wallet> details) {
		this.details = details;
	}

	public void setWalletInfoText(String walletInfoText) {
		this.walletInfoText = walletInfoText;
	}

	@Override
	public String toString() {
		// Embeds the list's own toString, so each Wallet's multi-line text appears inside the
		// brackets.
		return "WalletGroup{walletInfoText='" + this.walletInfoText + '\'' + ", details=" + this.details + '}';
	}
}
