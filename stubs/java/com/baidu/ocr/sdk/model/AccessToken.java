// Stand-in for the Baidu OCR SDK's com.baidu.ocr.sdk.model.AccessToken: the token the OCR service grants.
// The OCR stand-in grants none.
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
