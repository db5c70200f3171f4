package com.meldelia.levelup.app;

/* package */final class EmptyHolder {
}
