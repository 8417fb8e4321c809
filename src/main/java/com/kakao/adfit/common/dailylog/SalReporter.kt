/*
 * Posts a non-blank text body once to a fixed log endpoint through a shared Volley queue. send
 * drops blank input and enqueues a SalRequest, which sends the body as UTF-8 JSON with a single
 * attempt, then decodes the reply as UTF-8 text and passes it to validateResponse, which does
 * nothing.
 */
package com.kakao.adfit.common.dailylog

import android.content.Context

import com.kakao.adfit.ads.RequestQueues
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.toolbox.HttpHeaderParser

internal class SalReporter(val context: Context) {

    fun send(body: String) {
        // body가 비어있는 경우에는 요청 하지 않음.
        if (body.isBlank()) {
            return
        }
        // Each call enqueues a separate request, and identical bodies are not merged here.
        RequestQueues.getInstance(context).add(SalRequest(PRODUCTION_URL, body))
    }

    companion object {
        const val PRODUCTION_URL = "https://log.example/sdk/sal"
        const val DEVELOPMENT_URL = "https://log-dev.example/sdk/sal"
    }

    class SalRequest(
        url: String,
        private val body: String
    ) : Request<String>(Method.POST, url, null) {

        /**
         * A 2500 ms timeout with zero retries means one attempt, and the backoff multiplier of 1
         * has no effect without retries.
         */
        private val retryPolicy: DefaultRetryPolicy = DefaultRetryPolicy(
            2500,
            0,
            1f
        )

        override fun getRetryPolicy(): RetryPolicy? {
            return retryPolicy
        }

        override fun getBody(): ByteArray {
            return body.toByteArray(Charsets.UTF_8)
        }

        override fun getBodyContentType(): String {
            return "application/json"
        }

        override fun deliverResponse(response: String) {
            validateResponse(response)
        }

        open fun validateResponse(response: String) {
            // Nothing to do here.
        }

        /**
         * Cache headers parsed from the reply are carried with the decoded text in the success
         * result.
         */
        override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
            return Response.success(
                String(response.data, Charsets.UTF_8),
                HttpHeaderParser.parseCacheHeaders(response)
            )
        }

        fun getBodyText(): String {
            return body
        }
    }
}
