/*
 * Looks up mailbox providers in a JSON list cached through CacheStore under MAILBOX_LIST_KEY.
 * saveProviders serializes the response data into that entry and replaces any earlier list. Each
 * lookup re-reads and re-parses the whole entry, then scans it in order, so the first matching
 * provider wins and newly saved data is seen on the next call.
 */
package ltd.deepblue.eip.cache2;

import java.util.List;

import ltd.deepblue.eip.util.GsonUtils;
import ltd.deepblue.eip.http.model.crawl.invoiceemail.InvoiceEmailProvider;
import ltd.deepblue.eip.http.response.invoiceemail.GetEmailProvidersResponse;

public class MailboxProviderStore {
    public static final String MAILBOX_LIST_KEY = "mailboxList";

    /**
     * Returns null when the parsed list is null or empty, or when no provider has this
     * AccountType.
     */
    public static InvoiceEmailProvider findByAccountType(int accountType) {
        String mailboxListJson = CacheStore.getCache(MAILBOX_LIST_KEY);
        List<InvoiceEmailProvider> providers = GsonUtils.parseList(mailboxListJson, InvoiceEmailProvider.class);
        if (providers != null && providers.size() > 0) {
            for (InvoiceEmailProvider provider : providers) {
                if (accountType == provider.AccountType) {
                    return provider;
                }
            }
        }
        return null;
    }

    /**
     * code must not be null, because code.equals would then throw NullPointerException. A provider
     * whose Code is null simply does not match.
     */
    public static InvoiceEmailProvider findByCode(String code) {
        String mailboxListJson = CacheStore.getCache(MAILBOX_LIST_KEY);
        List<InvoiceEmailProvider> providers = GsonUtils.parseList(mailboxListJson, InvoiceEmailProvider.class);
        if (providers != null && providers.size()  > 0) {
            for (InvoiceEmailProvider provider : providers) {
                if (code.equals(provider.Code)) {
                    return provider;
                }
            }
        }
        return null;
    }

    /**
     * Uses the same scan as findByAccountType but returns the matched provider's name, or null
     * when nothing matches.
     */
    public static String getNameByAccountType(int accountType) {
        String mailboxListJson = CacheStore.getCache(MAILBOX_LIST_KEY);
        List<InvoiceEmailProvider> providers = GsonUtils.parseList(mailboxListJson, InvoiceEmailProvider.class);
        if (providers != null && providers.size() > 0) {
            for (InvoiceEmailProvider provider : providers) {
                if (accountType == provider.AccountType) {
                    return provider.getName();
                }
            }
        }
        return null;
    }

    public static List<InvoiceEmailProvider> listProviders() {
        String mailboxListJson = CacheStore.getCache(MAILBOX_LIST_KEY);
        return GsonUtils.parseList(mailboxListJson, InvoiceEmailProvider.class);
    }

    public static void saveProviders(GetEmailProvidersResponse response) {
        CacheStore.putCache(MAILBOX_LIST_KEY, GsonUtils.toJson3(response.getData()));
    }
}
