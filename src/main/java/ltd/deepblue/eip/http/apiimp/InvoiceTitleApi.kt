/*
 * Performs the two invoice title searches. Each search first asks the API protection service for a
 * token, then sends the request together with a Secret built from that token. Every public call
 * issues its own token request. flatMap starts the search only after the token response arrives.
 * The private helpers do the second step: they take the token response and make the actual service
 * call.
 */
package ltd.deepblue.eip.http.apiimp

import io.reactivex.Observable
import io.reactivex.ObservableSource
import ltd.deepblue.eip.api.service.ApiProtectionApi
import ltd.deepblue.eip.api.service.InvoiceTitleApi as InvoiceTitleService
import ltd.deepblue.eip.http.request.apiprotection.GetProtectionTokenRequest
import ltd.deepblue.eip.http.request.invoicetitle.SearchInvoiceTitleDetailRequest
import ltd.deepblue.eip.http.request.invoicetitle.SearchInvoiceTitlesRequest
import ltd.deepblue.eip.http.response.apiprotection.GetProtectionTokenResponse
import ltd.deepblue.eip.http.response.invoicetitle.SearchInvoiceTitleDetailResponse
import ltd.deepblue.eip.http.response.invoicetitle.SearchInvoiceTitlesResponse
import ltd.deepblue.eip.utils.apiprotection.ApiProtectionUtils

object InvoiceTitleApi {
    /**
     * Builds the Secret from the token response for this one call and passes it alongside the
     * detail request.
     */
    private fun searchDetailWithToken(
        request: SearchInvoiceTitleDetailRequest,
        response: GetProtectionTokenResponse,
    ): ObservableSource<SearchInvoiceTitleDetailResponse> {
        return InvoiceTitleService.getInvoiceTitleService().searchInvoiceTitleDetail(
            request,
            ApiProtectionUtils.Secret(response),
        )
    }

    private fun searchTitlesWithToken(
        request: SearchInvoiceTitlesRequest,
        response: GetProtectionTokenResponse,
    ): ObservableSource<SearchInvoiceTitlesResponse> {
        return InvoiceTitleService.getInvoiceTitleService().searchInvoiceTitles(
            request,
            ApiProtectionUtils.Secret(response),
        )
    }

    /**
     * If the token request fails, the error ends the chain and the detail search is never sent.
     */
    fun searchInvoiceTitleDetail(
        request: SearchInvoiceTitleDetailRequest,
    ): Observable<SearchInvoiceTitleDetailResponse> {
        return ApiProtectionApi.getService().getProtectionToken(GetProtectionTokenRequest())
            .flatMap {
                searchDetailWithToken(request, it)
            }
    }

    /**
     * This is the same token-then-search chain as the detail lookup, but for the title list
     * search.
     */
    fun searchInvoiceTitles(
        request: SearchInvoiceTitlesRequest,
    ): Observable<SearchInvoiceTitlesResponse> {
        return ApiProtectionApi.getService().getProtectionToken(GetProtectionTokenRequest())
            .flatMap {
                searchTitlesWithToken(request, it)
            }
    }
}
