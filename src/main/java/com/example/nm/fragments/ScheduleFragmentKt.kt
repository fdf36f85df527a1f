package com.example.nm.fragments
