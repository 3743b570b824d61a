package com.cydero.m95xiu.live2.vm;

public class LiveWhisperViewModel {
}
