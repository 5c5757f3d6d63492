// Stand-in for the Baidu OCR SDK's com.baidu.ocr.sdk.model.BankCardResult: what was read off a bank card.
// The OCR stand-in reads nothing, so no instance is handed out.
package com.baidu.ocr.sdk.model;

public class BankCardResult {
}
